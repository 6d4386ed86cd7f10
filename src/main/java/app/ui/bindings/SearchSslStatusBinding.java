/*
 * Binds a search row whose ConstraintLayout sits in slot 0; the status icon and search view are
 * found by id into slots 1 and 2 and passed to the base as search view then icon. It binds no
 * expressions, so its flags only record whether a pass is still pending.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midavo.egy.compass.R;
import com.midavo.egy.compass.view.SearchView;

public final class SearchSslStatusBinding extends AbstractSearchBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_ssl_status, 1);
        sViewsWithIds.put(R.id.search, 2);
    }

    public SearchSslStatusBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size 3 holds slots 0 to 2; adding an id with a higher slot requires raising
        // it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SearchSslStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SearchView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-set initial flags with bit 0 and asks for a pass, whose only effect is
        // to zero them again.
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
                mDirtyFlags = 0;
            }
        }
        // Pending-rebind bits; all set until the first binding pass.
        public  long mDirtyFlags = 0xffffffffffffffffL;
}
