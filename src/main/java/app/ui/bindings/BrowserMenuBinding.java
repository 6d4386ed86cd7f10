/*
 * Binds the browser menu layout: mapBindings walks the root into a 30-slot array, the private
 * constructor casts each slot and hands it to the base, clears the binding tags on the root and
 * four image buttons, and registers itself on the root. Its only bound work is putting tooltips on
 * the back, bookmarks, forward and reload buttons, which happens on a pass that finds bit 0 of
 * mDirtyFlags set.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midavo.egy.compass.R;

public final class BrowserMenuBinding extends AbstractBrowserMenuBinding {

    /**
     * Maps layout ids to slots 5 through 29 of the bindings array; slots 0 to 4 are not listed
     * here, so mapBindings fills them from the layout's binding tags, with a LinearLayout in slot
     * 0 and image buttons in 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.scrollViewItems, 7);
        sViewsWithIds.put(R.id.layoutMenuItems, 8);
        sViewsWithIds.put(R.id.menuItemNewTab, 9);
        sViewsWithIds.put(R.id.menuItemIncognito, 10);
        sViewsWithIds.put(R.id.menuItemSessions, 11);
        sViewsWithIds.put(R.id.menuItemAddBookmark, 12);
        sViewsWithIds.put(R.id.menuItemHistory, 13);
        sViewsWithIds.put(R.id.menuItemDownloads, 14);
        sViewsWithIds.put(R.id.menuItemPrint, 15);
        sViewsWithIds.put(R.id.divider2, 16);
        sViewsWithIds.put(R.id.menuItemCopyLink, 17);
        sViewsWithIds.put(R.id.menuItemShare, 18);
        sViewsWithIds.put(R.id.menuItemFind, 19);
        sViewsWithIds.put(R.id.menuItemAddToHome, 20);
        sViewsWithIds.put(R.id.divider3, 21);
        sViewsWithIds.put(R.id.menuItemDesktopMode, 22);
        sViewsWithIds.put(R.id.menuItemDarkMode, 23);
        sViewsWithIds.put(R.id.menuItemAdBlock, 24);
        sViewsWithIds.put(R.id.divider4, 25);
        sViewsWithIds.put(R.id.menuItemTranslate, 26);
        sViewsWithIds.put(R.id.menuItemReaderMode, 27);
        sViewsWithIds.put(R.id.menuItemSettings, 28);
        sViewsWithIds.put(R.id.menuItemExit, 29);
    }

    public BrowserMenuBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 30 must exceed the highest slot, 29 for menuItemExit; adding an entry with slot 30
        // or above without raising this count would not fit the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private BrowserMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout at that slot, or a ClassCastException
        // is thrown here; arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ScrollView) bindings[7]
            );
        // Clears the binding markers that mapBindings used to locate these tagged views, so they
        // do not remain on the views after mapping.
        this.backButton.setTag(null);
        this.bookmarksButton.setTag(null);
        this.forwardButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.reloadButton.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be fetched from that view
        // later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-set initial flags with bit 0 alone, which is the only bit executeBindings() tests.
        invalidateAll();
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a bit set on another thread while
            // tooltips are applied is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.TooltipBindingAdapter.setTooltip(this.backButton, R.string.action_back, this.backButton);
            app.util.TooltipBindingAdapter.setTooltip(this.bookmarksButton, R.string.action_bookmarks, this.bookmarksButton);
            app.util.TooltipBindingAdapter.setTooltip(this.forwardButton, R.string.action_forward, this.forwardButton);
            app.util.TooltipBindingAdapter.setTooltip(this.reloadButton, R.string.action_reload, this.reloadButton);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind() asks for a later pass instead of running executeBindings() now, so that
        // pass sees whatever bits are set by then.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; once executeBindings() zeroes the flags this returns
            // false until invalidateAll() runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Pending-rebind bits; all set until the first binding pass.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
