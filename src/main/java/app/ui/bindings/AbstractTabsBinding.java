/*
 * Base for a tab list binding: five image buttons and the tab recycler view are fixed at
 * construction, while viewModel is a public, mutable field that subclasses assign through
 * setViewModel and read when a button fires.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tabs.TabActionHandler;

public abstract class AbstractTabsBinding extends ViewDataBinding {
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
     * Null until setViewModel runs and not final, so subclasses copy it to a local before testing
     * it for null.
     */
    public TabActionHandler viewModel;

    public AbstractTabsBinding(Object bindingComponent, View root,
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
    public abstract void setViewModel(@Nullable TabActionHandler viewModel);
}
