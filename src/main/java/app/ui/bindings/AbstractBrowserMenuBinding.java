/*
 * Holds the views of the browser menu layout as final fields, each assigned once by the
 * constructor from views that a concrete subclass supplies. MenuHandler.show creates one binding
 * per display of the menu. It presets the check boxes, attaches click handlers to the rows inside
 * layoutMenuItems and to the four header buttons, and then shows the root view in a popup.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the browser menu: the header's four buttons, the dividers and one view per menu row.
 */
public abstract class AbstractBrowserMenuBinding extends ViewDataBinding {

    /**
     * Dividers are plain Views; MenuHandler sets no state or listeners on any of them.
     */
    @androidx.annotation.NonNull
    public final View divider1;
    @androidx.annotation.NonNull
    public final View divider2;
    @androidx.annotation.NonNull
    public final View divider3;
    @androidx.annotation.NonNull
    public final View divider4;
    @androidx.annotation.NonNull
    public final LinearLayout header;
    /**
     * MenuHandler walks only this layout's direct children. Each child that is a TextView gets a
     * click handler that closes the popup and passes the child's id to
     * BrowserActivity.onMenuItemClicked. A row nested inside a further group gets no handler.
     */
    @androidx.annotation.NonNull
    public final LinearLayout layoutMenuItems;
    /**
     * Its checked state is set only when MenuHandler.show builds the menu. As a CheckBox it is
     * also a TextView, so if it is a direct child of layoutMenuItems the row loop attaches a click
     * handler to it as well.
     */
    @androidx.annotation.NonNull
    public final CheckBox menuItemAdBlock;
    @androidx.annotation.NonNull
    public final TextView menuItemAddBookmark;
    @androidx.annotation.NonNull
    public final TextView menuItemAddToHome;
    @androidx.annotation.NonNull
    public final TextView menuItemCopyLink;
    /**
     * Preset in MenuHandler.show from the user's dark-mode preference.
     */
    @androidx.annotation.NonNull
    public final CheckBox menuItemDarkMode;
    /**
     * Preset from the current tab's desktopMode flag; when there is no current tab it is left
     * unchecked.
     */
    @androidx.annotation.NonNull
    public final CheckBox menuItemDesktopMode;
    @androidx.annotation.NonNull
    public final TextView menuItemDownloads;
    @androidx.annotation.NonNull
    public final TextView menuItemExit;
    @androidx.annotation.NonNull
    public final TextView menuItemFind;
    @androidx.annotation.NonNull
    public final TextView menuItemHistory;
    @androidx.annotation.NonNull
    public final TextView menuItemIncognito;
    @androidx.annotation.NonNull
    public final TextView menuItemNewTab;
    @androidx.annotation.NonNull
    public final TextView menuItemPrint;
    @androidx.annotation.NonNull
    public final TextView menuItemReaderMode;
    @androidx.annotation.NonNull
    public final TextView menuItemSessions;
    @androidx.annotation.NonNull
    public final TextView menuItemSettings;
    @androidx.annotation.NonNull
    public final TextView menuItemShare;
    @androidx.annotation.NonNull
    public final TextView menuItemTranslate;
    /**
     * Its handler reads TabsManager.currentTab at tap time, not the tab that was current when the
     * menu opened. A current tab must therefore exist when it is tapped.
     */
    @androidx.annotation.NonNull
    public final ImageButton backButton;
    /**
     * Its handler closes the popup and opens a new tab with the page built by the activity's
     * bookmarkPageBuilder.
     */
    @androidx.annotation.NonNull
    public final ImageButton bookmarksButton;
    /**
     * Like backButton, this acts on whichever tab is current at tap time and needs one to exist.
     */
    @androidx.annotation.NonNull
    public final ImageButton forwardButton;
    /**
     * Also acts on the tab that is current at tap time.
     */
    @androidx.annotation.NonNull
    public final ImageButton reloadButton;
    @androidx.annotation.NonNull
    public final ScrollView scrollViewItems;

    /**
     * Every view argument is stored unchanged in the field of the same name. Because many
     * parameters share a type, two TextViews or CheckBoxes passed in the wrong order would still
     * compile and would silently swap what the fields refer to.
     */
    public AbstractBrowserMenuBinding(Object bindingComponent, View root,
            View divider1, View divider2, View divider3, View divider4,
            LinearLayout header, LinearLayout layoutMenuItems,
            CheckBox menuItemAdBlock, TextView menuItemAddBookmark, TextView menuItemAddToHome,
            TextView menuItemCopyLink, CheckBox menuItemDarkMode, CheckBox menuItemDesktopMode,
            TextView menuItemDownloads, TextView menuItemExit, TextView menuItemFind,
            TextView menuItemHistory, TextView menuItemIncognito, TextView menuItemNewTab,
            TextView menuItemPrint, TextView menuItemReaderMode, TextView menuItemSessions,
            TextView menuItemSettings, TextView menuItemShare, TextView menuItemTranslate,
            ImageButton backButton, ImageButton bookmarksButton, ImageButton forwardButton,
            ImageButton reloadButton, ScrollView scrollViewItems) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        // These fields are final, so this constructor is the only place they are ever set.
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.header = header;
        this.layoutMenuItems = layoutMenuItems;
        this.menuItemAdBlock = menuItemAdBlock;
        this.menuItemAddBookmark = menuItemAddBookmark;
        this.menuItemAddToHome = menuItemAddToHome;
        this.menuItemCopyLink = menuItemCopyLink;
        this.menuItemDarkMode = menuItemDarkMode;
        this.menuItemDesktopMode = menuItemDesktopMode;
        this.menuItemDownloads = menuItemDownloads;
        this.menuItemExit = menuItemExit;
        this.menuItemFind = menuItemFind;
        this.menuItemHistory = menuItemHistory;
        this.menuItemIncognito = menuItemIncognito;
        this.menuItemNewTab = menuItemNewTab;
        this.menuItemPrint = menuItemPrint;
        this.menuItemReaderMode = menuItemReaderMode;
        this.menuItemSessions = menuItemSessions;
        this.menuItemSettings = menuItemSettings;
        this.menuItemShare = menuItemShare;
        this.menuItemTranslate = menuItemTranslate;
        this.backButton = backButton;
        this.bookmarksButton = bookmarksButton;
        this.forwardButton = forwardButton;
        this.reloadButton = reloadButton;
        this.scrollViewItems = scrollViewItems;
    }
}
