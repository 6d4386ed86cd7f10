package storage;

import android.webkit.CookieManager;

/** The process-wide cookie store that every web view shares, set up when this is created. */
public final class CookieStore {
    public final CookieManager cookieManager = CookieManager.getInstance();
}
