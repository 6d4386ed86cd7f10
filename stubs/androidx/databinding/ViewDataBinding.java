// Stand-in for androidx.databinding.ViewDataBinding from the data binding runtime, which no
// registry here serves (androidx.databinding:databinding-runtime is not available). It keeps only
// the members the bindings call, under their real names.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.midavo.egy.compass.R;

/**
 * Base of the generated bindings: holds the root view, finds the bound views by tag or id, and
 * runs the binding pass on the main looper after a rebind is requested.
 */
public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared first, so a request made while the pass runs posts a fresh pass.
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * Stores the root only. The subclass fields are not set yet, so nothing here calls into them.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /** Marks every binding dirty and requests a pass. */
    public abstract void invalidateAll();

    /** True while a binding pass has work to do. */
    public abstract boolean hasPendingBindings();

    /** Applies the dirty bindings to the views. */
    protected abstract void executeBindings();

    /**
     * Posts one binding pass to the main looper; requests made before it runs share that pass.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Runs the binding pass now if anything is dirty. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Finds the views of one layout: slot numbers come from the "layout/NAME_N" tag of the root,
     * "binding_N" tags, or viewsWithIds. includes is not supported and is always null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /**
     * Walks view and its subtree depth first, storing each matched view in its slot if the slot is
     * still empty. Views already owned by another binding are skipped with their subtree.
     */
    protected static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            Object includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(R.id.dataBinding) instanceof ViewDataBinding) {
            return;
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            index = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                mapBindings(bindingComponent, viewGroup.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }
}
