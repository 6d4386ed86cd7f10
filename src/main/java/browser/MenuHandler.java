/*
 * Keeps at most one open menu, recorded in popup, menuBinding and owner. show() first closes any
 * open menu, then inflates a fresh binding and presets the three check boxes from the current tab
 * and preferences. It then wires the row and header clicks, records the new state and finally
 * shows the popup below anchor. dismiss() closes the popup and clears that state, but only when it
 * is called with the activity that owns the menu.
 */
package browser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui.bindings.BrowserMenuBinding;

import com.midavo.egy.compass.R;
import com.midavo.egy.compass.browser.activity.BrowserActivity;

import filter.FilterMode;

import tabs.BrowserTab;

/**
 * Shows the browser menu (BrowserMenuBinding's layout) in a popup under the menu button and sends
 * each tapped row to the screen that opened it.
 */
public final class MenuHandler {
    public PopupWindow popup;
    public BrowserMenuBinding menuBinding;
    public BrowserActivity owner;

    public void show(BrowserActivity activity, View anchor) {
        // Passing the stored owner always satisfies dismiss()'s owner test, so any open menu,
        // whichever activity opened it, closes before the new one is built.
        dismiss(owner);
        BrowserMenuBinding binding = new BrowserMenuBinding(null, LayoutInflater.from(activity).inflate(R.layout.browser_menu, null, false));
        BrowserTab tab = activity.getTabsManager().currentTab;
        // With no current tab, desktop mode stays unchecked.
        binding.menuItemDesktopMode.setChecked(tab != null && tab.desktopMode);
        binding.menuItemDarkMode.setChecked(activity.getUserPreferences().getDarkMode());
        // Checked while ads are blocked on this page: filtering is on and its host is not whitelisted.
        binding.menuItemAdBlock.setChecked(tab != null && activity.getUserPreferences().getFilterMode() != FilterMode.NONE
                && !activity.isHostListed(tab.getUrl(), activity.getUserPreferences().getWhitelist().split(", ")));
        // The final true makes the popup focusable, so it receives key events such as Back while
        // it is open.
        PopupWindow window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOnDismissListener(new MenuDismissListener(activity));
        for (int i = 0; i < binding.layoutMenuItems.getChildCount(); i++) {
            View item = binding.layoutMenuItems.getChildAt(i);
            if (item instanceof TextView) {
                // Each row closes the popup before handing its own view id to the activity.
                // CheckBox rows pass the instanceof TextView test too, because CheckBox extends
                // TextView.
                item.setOnClickListener(v -> {
                    window.dismiss();
                    activity.onMenuItemClicked(v.getId());
                });
            }
        }
        // currentTab is read when the button is tapped, not when the menu opened.
        binding.backButton.setOnClickListener(v -> {
            window.dismiss();
            activity.getTabsManager().currentTab.goBack();
        });
        binding.forwardButton.setOnClickListener(v -> {
            window.dismiss();
            activity.getTabsManager().currentTab.goForward();
        });
        binding.reloadButton.setOnClickListener(v -> {
            window.dismiss();
            activity.getTabsManager().currentTab.reload();
        });
        binding.bookmarksButton.setOnClickListener(v -> {
            window.dismiss();
            activity.getTabsManager().newTab(activity.bookmarkPageBuilder.buildPage());
        });
        // State is recorded before the popup is shown, so a later dismiss(activity) from this
        // owner finds it.
        this.popup = window;
        this.menuBinding = binding;
        this.owner = activity;
        window.showAsDropDown(anchor);
    }

    /**
     * Closes the menu if activity's menu is showing.
     */
    public void dismiss(BrowserActivity activity) {
        // A call made with any activity other than the owner leaves the open menu and the stored
        // fields untouched.
        if (popup != null && owner == activity) {
            if (popup.isShowing()) {
                // Only a popup that is still showing is dismissed, but the three fields are
                // cleared either way.
                popup.dismiss();
            }
            popup = null;
            menuBinding = null;
            owner = null;
        }
    }
}
