package browser;

import com.google.android.material.navigation.NavigationBarView;
import com.midavo.egy.compass.browser.activity.BrowserActivity;

/**
 * Stores the activity only and declares no methods of its own.
 */
public final class NavigationListener implements NavigationBarView.c_2 {
    public final BrowserActivity activity;

    public NavigationListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }
}
