/*
 * Sets the fragment's UserPreferences, AbpListUpdater and AbpBlockerManager fields from three
 * instance providers. create and the constructor only store the providers. injectMembers asks each
 * provider for an instance in turn: preferences, then updater, then blocker manager. The static
 * setters can also be called on their own, one field at a time.
 */
package com.midavo.egy.compass.settings.fragment;

import filters.AbpBlockerManager;
import filters.AbpListUpdater;

import membersinjection.FieldsInjector;

import preference.UserPreferences;

import providers.InstanceProvider;

/**
 * Fills three fields of the fragment, one from each provider. The static setters assign the fields
 * directly, so those fields must stay visible within this package.
 */
public final class AdBlockSettingsFragment_MembersInjector
implements FieldsInjector<AdBlockSettingsFragment> {
    /**
     * Read again on every injectMembers call, so each call gets whatever instance the provider
     * returns then.
     */
    private final InstanceProvider<UserPreferences> userPreferencesProvider;
    private final InstanceProvider<AbpListUpdater> abpListUpdaterProvider;
    private final InstanceProvider<AbpBlockerManager> abpBlockerManagerProvider;

    public AdBlockSettingsFragment_MembersInjector(InstanceProvider<UserPreferences> userPreferencesProvider, InstanceProvider<AbpListUpdater> abpListUpdaterProvider, InstanceProvider<AbpBlockerManager> abpBlockerManagerProvider) {
        this.userPreferencesProvider = userPreferencesProvider;
        this.abpListUpdaterProvider = abpListUpdaterProvider;
        this.abpBlockerManagerProvider = abpBlockerManagerProvider;
    }

    /**
     * A factory that returns the injector through its FieldsInjector interface.
     */
    public static FieldsInjector<AdBlockSettingsFragment> create(InstanceProvider<UserPreferences> userPreferencesProvider, InstanceProvider<AbpListUpdater> abpListUpdaterProvider, InstanceProvider<AbpBlockerManager> abpBlockerManagerProvider) {
        return new AdBlockSettingsFragment_MembersInjector(userPreferencesProvider, abpListUpdaterProvider, abpBlockerManagerProvider);
    }

    public static void injectAbpBlockerManager(AdBlockSettingsFragment adBlockSettingsFragment, AbpBlockerManager abpBlockerManager) {
        adBlockSettingsFragment.abpBlockerManager = abpBlockerManager;
    }

    public static void injectAbpListUpdater(AdBlockSettingsFragment adBlockSettingsFragment, AbpListUpdater abpListUpdater) {
        adBlockSettingsFragment.abpListUpdater = abpListUpdater;
    }

    public static void injectUserPreferences(AdBlockSettingsFragment adBlockSettingsFragment, UserPreferences userPreferences) {
        adBlockSettingsFragment.userPreferences = userPreferences;
    }

    @Override
    public void injectMembers(AdBlockSettingsFragment instance) {
        // Each get() call is made here, at injection time, not when the injector is built.
        AdBlockSettingsFragment_MembersInjector.injectUserPreferences(instance, this.userPreferencesProvider.get());
        AdBlockSettingsFragment_MembersInjector.injectAbpListUpdater(instance, this.abpListUpdaterProvider.get());
        AdBlockSettingsFragment_MembersInjector.injectAbpBlockerManager(instance, this.abpBlockerManagerProvider.get());
    }
}
