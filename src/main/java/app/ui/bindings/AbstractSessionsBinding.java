/*
 * Base for a sessions screen binding: three image buttons, a recycler view list and a toolbar go
 * into final fields once, so subclasses must pass their views in exactly the constructor's
 * parameter order.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class AbstractSessionsBinding extends ViewDataBinding {
    public static final int LAYOUT_VERSION = 0;
    @NonNull
    public final ImageButton editButton;
    @NonNull
    public final ImageButton newSessionButton;
    @NonNull
    public final ImageButton saveSessionButton;
    @NonNull
    public final RecyclerView sessionsList;
    @NonNull
    public final MaterialToolbar toolbar;

    public AbstractSessionsBinding(Object bindingComponent, View root,
                      ImageButton editButton, ImageButton newSessionButton, ImageButton saveSessionButton,
                             RecyclerView sessionsList, MaterialToolbar toolbar) {
    // No observable fields are registered with the base, so nothing here triggers a rebind on its
    // own.
    super(bindingComponent, root, 0);
    this.editButton = editButton;
    this.newSessionButton = newSessionButton;
    this.saveSessionButton = saveSessionButton;
    this.sessionsList = sessionsList;
    this.toolbar = toolbar;
}
}
