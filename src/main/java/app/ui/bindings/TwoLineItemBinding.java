/*
 * Binds a two-line item layout with no bound expressions: the constructor maps a LinearLayout in
 * slot 0 and two ids into slots 1 and 2, clears slot 0's tag, registers itself on the root and
 * asks for a pass that only zeroes the flags.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midavo.egy.compass.R;

public final class TwoLineItemBinding extends AbstractItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.secondary_text, 2);
    }

    public TwoLineItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A layout whose slot 0 is not a LinearLayout fails at the cast in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TwoLineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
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
                // Zeroing the flags is the whole pass; afterwards hasPendingBindings() reports
                // false until invalidateAll() runs again.
                mDirtyFlags = 0;
            }
        }
        // Pending-rebind bits; all set until the first binding pass.
        public  long mDirtyFlags = 0xffffffffffffffffL;
}
