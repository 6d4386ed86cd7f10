/*
 * Binds a card layout: a MaterialCardView in slot 0 and an image button in slot 1 become the
 * base's card and action views, both lose their binding tags, and each pass that finds bit 0 set
 * gives the button a delete tooltip. The other three slots are located by the ids below.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midavo.egy.compass.R;

/**
 * Card binding built through the ImageButton constructor of the base, which is what makes the cast
 * in executeBindings() hold.
 */
public final class TabCardBinding extends AbstractCardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_name, 2);
        sViewsWithIds.put(R.id.text_tab_count, 3);
        sViewsWithIds.put(R.id.button_edit, 4);
    }

    public TabCardBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TabCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageButton cast on slot 1 is what selects that base overload; a FrameLayout in that
        // slot would fail the cast here instead.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.actionView.setTag(null);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ImageButton actionButton = (ImageButton) this.actionView;
            app.util.TooltipBindingAdapter.setTooltip(actionButton, R.string.action_delete, actionButton);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the bit executeBindings() tests, so this both replaces the all-set initial
            // value and makes the next pass reapply the tooltip.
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

    // Pending-rebind bits; all set until the first binding pass.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
