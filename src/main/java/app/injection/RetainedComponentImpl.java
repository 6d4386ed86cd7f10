/*
 * Holds the app component and a single retained lifecycle, and creates the builders for activity
 * components beneath it. Hilt obtains an instance through Builder.build(), then asks it for
 * activityComponentBuilder(), passes the activity to activity() and calls build(). Both builders
 * null-check the handle or activity they are given and then drop it. As a result, the components
 * they build depend only on the parent components passed down.
 */
package app.injection;

import android.app.Activity;

import component.ComponentMarker;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Component that lives as long as an activity's retained view model, across configuration
 * changes. Each activity instance gets its own ActivityComponentImpl under it.
 */
public final class RetainedComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ComponentMarker {
    /**
     * Handed to every ActivityBuilder this instance creates, so each activity component reaches
     * the same app component.
     */
    public final AppComponent appComponent;
    /**
     * Hilt casts this to RetainedLifecycleImpl and dispatches onCleared when the retained view
     * model is cleared.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public RetainedComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Every call returns a new builder, and each one carries this same instance as its
        // retained parent.
        return new ActivityBuilder(this.appComponent, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the one lifecycle object created with this component, however often it is
        // called.
        return this.lifecycle;
    }

    /**
     * Builds the retained component; asked for by Hilt through AppComponent.
     */
    public static final class Builder implements ActivityRetainedComponentBuilder {
        private final AppComponent appComponent;

        public Builder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // Throws on null; the holder is not stored, and build() makes no use of it.
            Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each call makes a new retained component with a lifecycle of its own, sharing only
            // the app component.
            return new RetainedComponentImpl(this.appComponent);
        }
    }

    /**
     * Builds the component of one activity instance.
     */
    public static final class ActivityBuilder implements ActivityComponentBuilder {
        private final AppComponent appComponent;
        private final RetainedComponentImpl retainedComponent;

        public ActivityBuilder(AppComponent appComponent, RetainedComponentImpl retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Null-checked only; the activity instance does not reach the component that build()
            // creates.
            Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Every build yields a new activity component whose retained parent is this builder's
            // retained component.
            return new ActivityComponentImpl(this.appComponent, this.retainedComponent);
        }
    }
}
