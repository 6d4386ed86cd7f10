/*
 * Base for a tab panel binding with the same shape as the tab list base: five image buttons and a
 * recycler view fixed at construction, plus a replaceable handler set through setViewModel.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tabs.TabActionHandler;

public abstract class AbstractTabsPanelBinding extends ViewDataBinding {
    public static final int LAYOUT_VERSION = 0;
    @NonNull
    public final ImageButton closeOthersButton;
    @NonNull
    public final ImageButton newTabButton;
    @NonNull
    public final ImageButton restoreAllButton;
    @NonNull
    public final ImageButton restoreTabButton;
    @NonNull
    public final ImageButton sessionsButton;
    @NonNull
    public final RecyclerView tabsList;
    /**
     * Starts null and can be replaced at any time; click code reads it into a local before
     * checking it.
     */
    public TabActionHandler viewModel;

    public AbstractTabsPanelBinding(Object bindingComponent, View root,
                      ImageButton closeOthersButton, ImageButton newTabButton, ImageButton restoreAllButton,
                      ImageButton restoreTabButton, ImageButton sessionsButton,
                             RecyclerView tabsList) {
    super(bindingComponent, root, 0);
    this.closeOthersButton = closeOthersButton;
    this.newTabButton = newTabButton;
    this.restoreAllButton = restoreAllButton;
    this.restoreTabButton = restoreTabButton;
    this.sessionsButton = sessionsButton;
    this.tabsList = tabsList;
}
    /**
     * Implementations store the handler and request a rebind; null is accepted and leaves clicks
     * with nothing to call.
     */
    public abstract void setViewModel(@Nullable TabActionHandler viewModel);
}
