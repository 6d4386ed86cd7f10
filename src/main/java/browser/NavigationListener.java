/*
 * Routes the navigation bar into the activity's executeMenuAction, so the handling of every item
 * lives there, keyed by item id.
 */
package browser;

import com.google.android.material.navigation.NavigationBarView;
import com.midavo.egy.compass.browser.activity.BrowserActivity;

/**
 * Stores the activity and sends the selected navigation item's id to executeMenuAction.
 */
public final class NavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final BrowserActivity activity;

    public NavigationListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(android.view.MenuItem item) {
        this.activity.executeMenuAction(item.getItemId());
        // Returning true has the navigation bar show the item as selected.
        return true;
    }
}
