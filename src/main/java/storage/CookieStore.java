package storage;

import android.webkit.CookieManager;

/** The web view's cookies. */
public final class CookieStore {

    public void clearAll() {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }
}
