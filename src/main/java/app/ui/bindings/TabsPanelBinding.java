/*
 * Binds a single-root tab panel with a LinearLayout in slot 0, five image buttons in slots 1 to 5
 * and the tab list in slot 6. Five TabActionListener objects, each given this binding as handler
 * and a source id matching its field name, become the buttons' click listeners on the first pass,
 * along with tooltips. onClick passes the clicked view's id to whatever viewModel holds at that
 * moment.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.TabActionListener;
import com.midavo.egy.compass.R;
import tabs.TabActionHandler;

public final class TabsPanelBinding extends AbstractTabsPanelBinding implements TabActionListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 6 is found by id; the size 7 given to mapBindings below covers slots 0 through
        // 6.
        sViewsWithIds.put(R.id.tabs_list, 6);
    }
    public final TabActionListener mCallback5;
    public final TabActionListener mCallback4;
    public final TabActionListener mCallback2;
    public final TabActionListener mCallback3;
    public final TabActionListener mCallback1;

    /**
     * The layout must supply every slot from 0 to 5: the constructor dereferences each one when
     * clearing tags, so a missing view throws NullPointerException.
     */
    public TabsPanelBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TabsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Close others, new tab, restore all, restore tab and sessions are read from slots 1, 5,
        // 2, 3 and 4; reordering the layout's slots means changing these indices.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.closeOthersButton.setTag(null);
        this.newTabButton.setTag(null);
        this.restoreAllButton.setTag(null);
        this.restoreTabButton.setTag(null);
        this.sessionsButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are built only after super() returns because each takes this as its
        // handler; being final, they are assigned exactly once here.
        mCallback5 = new TabActionListener(this, 5);
        mCallback4 = new TabActionListener(this, 4);
        mCallback2 = new TabActionListener(this, 2);
        mCallback3 = new TabActionListener(this, 3);
        mCallback1 = new TabActionListener(this, 1);
        // Sets bit 1 only, which executeBindings() needs in order to attach listeners and tooltips on the first
        // pass.
        invalidateAll();
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable TabActionHandler ViewModel) {
        // Sets bit 0, which executeBindings() does not test. Clicks read viewModel when they happen, so nothing
        // needs reattaching.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        synchronized(this) {}
        // A pass is requested even though it will find only bit 0 and do nothing but zero the
        // flags.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps a concurrently set bit for the next pass
            // instead of losing it.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Pairings by source id: close others 1, new tab 5, restore all 2, restore tab 3,
            // sessions 4; here each callback's name matches its id.
            this.closeOthersButton.setOnClickListener(mCallback1);
            app.util.TooltipBindingAdapter.setTooltip(this.closeOthersButton, R.string.action_close_all_other_tabs, this.closeOthersButton);
            this.newTabButton.setOnClickListener(mCallback5);
            app.util.TooltipBindingAdapter.setTooltip(this.newTabButton, R.string.action_new_tab, this.newTabButton);
            this.restoreAllButton.setOnClickListener(mCallback2);
            app.util.TooltipBindingAdapter.setTooltip(this.restoreAllButton, R.string.action_restore_all_tabs, this.restoreAllButton);
            this.restoreTabButton.setOnClickListener(mCallback3);
            app.util.TooltipBindingAdapter.setTooltip(this.restoreTabButton, R.string.action_restore_tab, this.restoreTabButton);
            this.sessionsButton.setOnClickListener(mCallback4);
            app.util.TooltipBindingAdapter.setTooltip(this.sessionsButton, R.string.action_sessions, this.sessionsButton);
        }
    }

    // Every button forwards the id of the clicked view to the view model.
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A single read of viewModel keeps a concurrent setViewModel() from nulling it between the
        // check and the call.
        final TabActionHandler viewModelobj = viewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNullCallbackArg0 = false;

        // Every case runs the same code, so which button fired is known only from
        // callbackArg_0.getId(); a sourceId outside 1 to 5 is ignored.
        switch(sourceId) {
            case 1: {
                // With no handler set, or no view passed, the click does nothing.
                viewModelJavaLangObjectNull = (viewModelobj) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelJavaLangObjectNullCallbackArg0 = (callbackArg_0) != (null);
                    if (viewModelJavaLangObjectNullCallbackArg0) {
                        viewModelobj.onActionSelected(callbackArg_0.getId());
                    }
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModelobj) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelJavaLangObjectNullCallbackArg0 = (callbackArg_0) != (null);
                    if (viewModelJavaLangObjectNullCallbackArg0) {
                        viewModelobj.onActionSelected(callbackArg_0.getId());
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModelobj) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelJavaLangObjectNullCallbackArg0 = (callbackArg_0) != (null);
                    if (viewModelJavaLangObjectNullCallbackArg0) {
                        viewModelobj.onActionSelected(callbackArg_0.getId());
                    }
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModelobj) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelJavaLangObjectNullCallbackArg0 = (callbackArg_0) != (null);
                    if (viewModelJavaLangObjectNullCallbackArg0) {
                        viewModelobj.onActionSelected(callbackArg_0.getId());
                    }
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModelobj) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelJavaLangObjectNullCallbackArg0 = (callbackArg_0) != (null);
                    if (viewModelJavaLangObjectNullCallbackArg0) {
                        viewModelobj.onActionSelected(callbackArg_0.getId());
                    }
                }
                break;
            }
        }
    }
    // Bit 0: view model changed; bit 1: full rebind pending.
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
        public final void invalidateAll() {
            synchronized(this) {
                    // Sets bit 1, the one bit the pass acts on, discarding any pending bit 0 that
                    // the pass would have ignored.
                    mDirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                // Bit 0 from setViewModel also counts, although the pass it triggers does no
                // visible work.
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
        }
}
