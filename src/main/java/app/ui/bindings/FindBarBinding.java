/*
 * Binds the find bar layout: mapBindings fills five slots, four from the ids below and slot 0, the
 * app bar, outside the id map, and the private constructor hands them to the base as back, next,
 * quit, app bar and query. No expressions are bound, so invalidateAll() and executeBindings() only
 * set and clear bit 0 of mDirtyFlags for hasPendingBindings() to report.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midavo.egy.compass.R;

public final class FindBarBinding extends AbstractFindBarBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to EditText and slots 2 to 4 to ImageButton in the constructor below, so
        // pointing one of these ids at a different view type fails at those casts.
        sViewsWithIds.put(R.id.search_query, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.button_next, 3);
        sViewsWithIds.put(R.id.button_quit, 4);
    }

    public FindBarBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FindBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            );
        // Slot 0 is the one view outside the id map, so it is the only tag cleared.
        this.appBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0 so hasPendingBindings() reports a pending pass.
        invalidateAll();
    }


    @Override
        public final void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
        }

        @Override
        public final void executeBindings() {
            synchronized(this) {
                // Nothing is bound, so the pass only zeroes the flags, and hasPendingBindings()
                // stays false until invalidateAll() runs again.
                mDirtyFlags = 0;
            }
        }
        // Pending-rebind bits; all set until the first binding pass.
        public  long mDirtyFlags = 0xffffffffffffffffL;
}
