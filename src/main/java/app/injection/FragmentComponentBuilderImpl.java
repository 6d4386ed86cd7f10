/*
 * Builds the component for one fragment under a given activity component, passing along the app,
 * retained and activity components it received. fragment() null-checks its argument and then drops
 * it, so build() depends only on those three parents, and each call to build() returns a new
 * SettingsComponentImpl that shares them.
 */
package app.injection;

import androidx.fragment.app.Fragment;

import builder.FragmentBuilder;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.internal.Preconditions;

/**
 * Builder of the settings-fragment component (SettingsComponentImpl) under one activity component.
 */
public final class FragmentComponentBuilderImpl implements FragmentBuilder {
    private final AppComponent appComponent;
    private final RetainedComponentImpl retainedComponent;
    private final ActivityComponentImpl activityComponent;

    public FragmentComponentBuilderImpl(AppComponent appComponent, RetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment throws here; a non-null one is not stored anywhere.
        Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Calling build() without fragment() first still succeeds, because nothing here records
        // whether fragment() ran.
        return new SettingsComponentImpl(this.appComponent, this.retainedComponent, this.activityComponent);
    }
}
