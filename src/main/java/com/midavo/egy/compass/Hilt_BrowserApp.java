/*
 * Builds the application's dependency component and injects the application into it. The component
 * manager calls the supplier to build an AppComponent from the application context and an
 * AppModule, and it hands that component out through generatedComponent. onCreate calls
 * hiltInternalInject before the framework's onCreate, and the injected flag stops a later call
 * from injecting a second time.
 */
package com.midavo.egy.compass;

import android.app.Application;

import app.injection.AppComponent;
import app.injection.BrowserAppInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import di.AppModule;

/**
 * Base for BrowserApp that creates the app component on first use and injects the app once.
 */
public abstract class Hilt_BrowserApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    /**
     * The supplier only builds the component; the manager decides when to call it, so nothing here
     * runs until generatedComponent is first asked for.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(Hilt_BrowserApp.this), new AppModule());
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injected before the subclass's onCreate body runs.
        this.hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The flag is set before inject is called, so a call made again, even during injection, is
        // a no-op.
        if (!this.injected) {
            this.injected = true;
            ((BrowserAppInjector) this.generatedComponent()).inject((BrowserApp) this);
        }
    }
}
