package web.request.intercept;

import android.webkit.WebResourceRequest;

import u9.i_2;

public final class AcceptHeaderSupplier extends i_2 implements t9.a_2 {
    public final WebResourceRequest request;

    public AcceptHeaderSupplier(WebResourceRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Map lookup with the exact key "Accept"; yields null when the request carries no such
        // header.
        return (String) this.request.getRequestHeaders().get("Accept");
    }
}
