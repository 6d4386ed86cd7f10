/*
 * Builds view components beneath one activity component. view() null-checks its argument and then
 * discards it. The component that build() returns keeps only the activity component, so the app
 * and retained components held by this builder are not passed on to it.
 */
package app.injection;

import android.view.View;

import builder.ViewBuilder;

import component.ComponentMarker;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.Preconditions;

/**
 * Builder of the view component under one activity component. No view is injected, so the
 * component it builds has no inject methods.
 */
public final class ViewComponentBuilderImpl implements ViewBuilder {
    private final AppComponent appComponent;
    private final RetainedComponentImpl retainedComponent;
    private final ActivityComponentImpl activityComponent;

    public ViewComponentBuilderImpl(AppComponent appComponent, RetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilder view(View view) {
        // Throws on null; nothing about the view reaches the component that build() creates.
        Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewComponent build() {
        return new ViewComponentImpl(this.activityComponent);
    }

    /**
     * Holds only its parent activity component, and declares no bindings or inject methods of its
     * own.
     */
    static final class ViewComponentImpl implements ViewComponent, ComponentMarker {
        final ActivityComponentImpl activityComponent;

        ViewComponentImpl(ActivityComponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }
}
