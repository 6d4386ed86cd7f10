/*
 * Binds the sessions layout into six slots: a LinearLayout in slot 0, three image buttons in slots
 * 1 to 3 located without the id map, the toolbar in 4 and the session list in 5. The constructor
 * clears the root's and buttons' tags, registers itself on the root and requests a pass, which
 * puts tooltips on the three buttons when bit 1 (0x2) of mDirtyFlags is set.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.midavo.egy.compass.R;

public final class SessionsBinding extends AbstractSessionsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 match the casts to MaterialToolbar and RecyclerView below; mapBindings is
        // sized 6 so slot 5 fits.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recycler_view_sessions, 5);
    }

    public SessionsBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SessionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes edit, new session, save, list and toolbar, read from slots 1, 3, 2, 5 and
        // 4; swapping slots 2 and 3 would give each of those two buttons the other's tooltip and
        // role.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            );
        this.editButton.setTag(null);
        this.newSessionButton.setTag(null);
        this.saveSessionButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock keeps a concurrent invalidateAll() from being
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is the bit invalidateAll() sets, so the tooltips are applied on the first pass and after each
        // call to invalidateAll().
        if ((dirtyFlags & 0x2L) != 0) {
            app.util.TooltipBindingAdapter.setTooltip(this.editButton, R.string.action_edit_sessions, this.editButton);
            app.util.TooltipBindingAdapter.setTooltip(this.newSessionButton, R.string.action_new_session, this.newSessionButton);
            app.util.TooltipBindingAdapter.setTooltip(this.saveSessionButton, R.string.action_save_session, this.saveSessionButton);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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

    // Pending-rebind bits; all set until the first binding pass.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
