package app.ui.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the two-line list row. It exposes no fields; adapters find the texts by id.
 */
public abstract class AbstractItemBinding extends ViewDataBinding {

    public AbstractItemBinding(Object bindingComponent, View root) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
    }
}
