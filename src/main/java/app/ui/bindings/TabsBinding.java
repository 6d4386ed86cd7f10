/*
 * Binds a tab list layout that can span several root views: every root is mapped into one
 * seven-slot array, the first root becomes the binding's root, and each root is registered with
 * this binding. Five TabActionListener objects, each built with this binding as handler and a
 * source id, become the buttons' click listeners, and onClick forwards the clicked view's id to
 * the current viewModel. The first pass after invalidateAll() attaches listeners and tooltips, and
 * setViewModel only swaps the handler.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.TabActionListener;
import com.google.android.material.appbar.AppBarLayout;
import com.midavo.egy.compass.R;
import tabs.TabActionHandler;

public final class TabsBinding extends AbstractTabsBinding implements TabActionListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id; slots 0 to 5 are filled without this map, and
        // mapRootBindings sizes its array at 7 so slot 6 fits.
        sViewsWithIds.put(R.id.tabs_list, 6);
    }
    /**
     * The numbers in the field names differ from the source ids they are built with; for example,
     * mCallback4 carries id 5. executeBindings() pairs listeners with buttons by field, so the ids matter only
     * to onClick.
     */
    public final TabActionListener mCallback4;
    public final TabActionListener mCallback2;
    public final TabActionListener mCallback5;
    public final TabActionListener mCallback1;
    public final TabActionListener mCallback3;

    public TabsBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View[] roots) {
        // roots must hold at least one view: the private constructor uses roots[0] as the root, so
        // an empty array throws ArrayIndexOutOfBoundsException after mapping.
        this(bindingComponent, roots, mapRootBindings(bindingComponent, roots));
    }

    // Collects the bound views of every root into one shared array.
    private static Object[] mapRootBindings(DataBindingComponent bindingComponent, View[] roots) {
        // One array of slots 0 to 6 is shared across every root, so a view found in any root lands
        // at its slot and the single array feeds the constructor.
        Object[] bindings = new Object[7];
        for (int i = 0; i < roots.length; i++) {
            ViewDataBinding.mapBindings(bindingComponent, roots[i], bindings, null, sViewsWithIds, true);
        }
        return bindings;
    }

    private TabsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The base takes close others, new tab, restore all, restore tab, sessions and list, read
        // from slots 1, 4, 2, 3, 5 and 6; the panel binding reads new tab and sessions from 5 and
        // 4 instead.
        super(bindingComponent, roots[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Slots 0 to 5 must each be filled by some root, because every one is dereferenced here.
        this.closeOthersButton.setTag(null);
        this.newTabButton.setTag(null);
        this.restoreAllButton.setTag(null);
        this.restoreTabButton.setTag(null);
        this.sessionsButton.setTag(null);
        ((AppBarLayout) bindings[0]).setTag(null);
        for (View root : roots) {
            // Every root, not only roots[0], points back to this binding, so it can be fetched
            // from any of them.
            root.setTag(R.id.dataBinding, this);
        }
        // The listeners capture this, so they are built after super() returns; executeBindings() attaches them.
        mCallback4 = new TabActionListener(this, 5);
        mCallback2 = new TabActionListener(this, 3);
        mCallback5 = new TabActionListener(this, 4);
        mCallback1 = new TabActionListener(this, 1);
        mCallback3 = new TabActionListener(this, 2);
        // Sets bit 1 alone, which is the bit executeBindings() tests, so the first pass attaches listeners and
        // tooltips.
        invalidateAll();
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable TabActionHandler ViewModel) {
        // Only bit 0 is set, and executeBindings() ignores it. The listeners read viewModel at click time, so a
        // new handler takes effect without reattaching anything.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        synchronized(this) {}
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock keeps a bit set by another
            // thread during the pass for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Pairings by source id: close others gets 1, new tab 4, restore all 2, restore tab 3
            // and sessions 5, following the id each field was built with.
            this.closeOthersButton.setOnClickListener(mCallback1);
            app.util.TooltipBindingAdapter.setTooltip(this.closeOthersButton, R.string.action_close_all_other_tabs, this.closeOthersButton);
            this.newTabButton.setOnClickListener(mCallback5);
            app.util.TooltipBindingAdapter.setTooltip(this.newTabButton, R.string.action_new_tab, this.newTabButton);
            this.restoreAllButton.setOnClickListener(mCallback3);
            app.util.TooltipBindingAdapter.setTooltip(this.restoreAllButton, R.string.action_restore_all_tabs, this.restoreAllButton);
            this.restoreTabButton.setOnClickListener(mCallback2);
            app.util.TooltipBindingAdapter.setTooltip(this.restoreTabButton, R.string.action_restore_tab, this.restoreTabButton);
            this.sessionsButton.setOnClickListener(mCallback4);
            app.util.TooltipBindingAdapter.setTooltip(this.sessionsButton, R.string.action_sessions, this.sessionsButton);
        }
    }

    // Every button forwards the id of the clicked view to the view model.
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel is read once into a local, so a setViewModel() call during the click cannot
        // turn it null between the check and the call.
        final TabActionHandler viewModelobj = viewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNullCallbackArg0 = false;

        // All five cases do the same thing, so the handler tells buttons apart by the clicked
        // view's layout id, not by sourceId; a sourceId outside 1 to 5 does nothing.
        switch(sourceId) {
            case 1: {
                // A null handler or a null view drops the click silently.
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
                    // Bit 1 is the only bit executeBindings() acts on; the plain assignment also
                    // drops a pending bit 0, which the pass ignores anyway.
                    mDirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                // Either bit, including the view-model bit the pass ignores, counts as pending.
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
        }
}
