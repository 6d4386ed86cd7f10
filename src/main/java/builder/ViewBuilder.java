package builder;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Builds the view component for one view.
 */
public interface ViewBuilder extends ViewComponentBuilder {
    /**
     * Entry point on the activity component; Hilt's view manager asks it for the builder.
     */
    interface Entry extends ViewComponentManager.ViewComponentBuilderEntryPoint {
        @Override
        ViewBuilder viewComponentBuilder();
    }
}
