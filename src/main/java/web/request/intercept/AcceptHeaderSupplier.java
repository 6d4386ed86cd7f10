/*
 * Function0 that reads the request's Accept header anew on each invoke and returns its value, or
 * null when the header is absent.
 */
package web.request.intercept;

import android.webkit.WebResourceRequest;

import kotlin.jvm.internal.Lambda;

public final class AcceptHeaderSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final WebResourceRequest request;

    public AcceptHeaderSupplier(WebResourceRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        return (String) this.request.getRequestHeaders().get("Accept");
    }
}
