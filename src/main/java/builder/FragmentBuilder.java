package builder;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Builds the settings-fragment component for one fragment.
 */
public interface FragmentBuilder extends FragmentComponentBuilder {
    /**
     * Entry point on the activity component; Hilt's fragment manager asks it for the builder.
     */
    interface Entry extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        @Override
        FragmentBuilder fragmentComponentBuilder();
    }
}
