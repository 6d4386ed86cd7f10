/*
 * Action that copies the cookies-enabled user preference from a MainActivity into the process-wide
 * WebView CookieManager each time it runs. It reads the preference at run time, not at
 * construction.
 */
package app.injection;

import android.webkit.CookieManager;

import com.midavo.egy.compass.MainActivity;
import com.midavo.egy.compass.ThemedActivity;

import functions.VoidAction;

public final class CookieSyncTask implements VoidAction {
    public final MainActivity activity;

    public CookieSyncTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final ThemedActivity activity = this.activity;
        CookieManager.getInstance().setAcceptCookie(activity.getUserPreferences().getCookiesEnabled());
    }
}
