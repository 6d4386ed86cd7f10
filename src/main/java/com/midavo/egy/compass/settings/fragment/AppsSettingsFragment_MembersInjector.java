package com.midavo.egy.compass.settings.fragment;

import membersinjection.FieldsInjector;

import preference.AppsPreferences;

import providers.InstanceProvider;

/**
 * Fills the fragment's one field from its provider. The static setter assigns the field directly,
 * so that field must stay visible within this package.
 */
public final class AppsSettingsFragment_MembersInjector
implements FieldsInjector<AppsSettingsFragment> {
    private final InstanceProvider<AppsPreferences> aPreferencesProvider;

    public AppsSettingsFragment_MembersInjector(InstanceProvider<AppsPreferences> aPreferencesProvider) {
        this.aPreferencesProvider = aPreferencesProvider;
    }

    public static FieldsInjector<AppsSettingsFragment> create(InstanceProvider<AppsPreferences> aPreferencesProvider) {
        return new AppsSettingsFragment_MembersInjector(aPreferencesProvider);
    }

    public static void injectAPreferences(AppsSettingsFragment appsSettingsFragment, AppsPreferences aPreferences) {
        appsSettingsFragment.aPreferences = aPreferences;
    }

    @Override
    public void injectMembers(AppsSettingsFragment instance) {
        AppsSettingsFragment_MembersInjector.injectAPreferences(instance, this.aPreferencesProvider.get());
    }
}
