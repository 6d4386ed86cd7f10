/*
 * Gives ReadingActivity a lazily built activity component and runs injection once. The constructor
 * registers a context-available listener, so inject runs during the base onCreate, before
 * ReadingActivity's own onCreate code. generatedComponent goes through componentManager, which
 * creates at most one manager. The ViewModel factory wraps the default one with Hilt's activity
 * factory.
 */
package com.midavo.egy.compass.reading;

import androidx.lifecycle.ViewModelProvider;

import com.midavo.egy.compass.ThemedActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for ReadingActivity that supplies its activity component and injects it when the context
 * becomes available. inject casts this to ReadingActivity, so only that class may extend it.
 */
public abstract class Hilt_ReadingActivity extends ThemedActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so a thread that sees a non-null value also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_ReadingActivity() {
        super();
        this.addOnContextAvailableListener(context -> this.inject());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Protected so a subclass can return another manager; it is called at most once, inside the
     * lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking, so exactly one manager is made.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a repeated context callback injects
            // nothing more.
            this.injected = true;
            ((ReadingActivity_GeneratedInjector) this.generatedComponent()).initialize();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is used for Hilt ViewModels and falls back to the framework default for
        // others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
