/*
 * Gives the fragment a context wrapper and a layout inflater tied to its component, and injects
 * its fields on the first onAttach. The component manager is created lazily under a lock and then
 * reused, so generatedComponent, inject and componentSupplier all reach the same component. The
 * wrapper is built from the superclass context, so it must be built after super.onAttach has run.
 */
package com.midavo.egy.compass.settings.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import contextfix.GetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import hiltcomponents.ComponentSupplier;

import viewmodel.ViewModelFactories;

/**
 * Base for AdBlockSettingsFragment that supplies its component and injects it. inject casts this
 * to AdBlockSettingsFragment, so only that class may extend it.
 */
public abstract class Hilt_AdBlockSettingsFragment extends AbstractSettingsFragment implements ComponentSupplier {
    /**
     * Volatile so that a manager created inside the lock in componentManager is fully visible to
     * threads that read this field without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initializeComponentContext() {
        // Runs only while componentContext is null, so both fields keep what super.getContext()
        // returned on the first call; each onAttach calls this after super.onAttach, when that
        // context is set.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeated attach passes only when the wrapper was made for the same activity now given;
        // a different activity throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context unless the fix is disabled
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AdBlockSettingsFragment_GeneratedInjector) this.generatedComponent()).injectAdBlockSettingsFragment((AdBlockSettingsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first read skips the lock once a manager exists, and the
        // second read, under the lock, stops two racing threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ComponentSupplier componentSupplier() {
        // The method reference asks the same manager on every call, so the supplier yields
        // whatever generatedComponent returns.
        return this.componentManager()::generatedComponent;
    }
}
