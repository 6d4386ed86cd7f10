package com.midavo.egy.compass.settings.fragment;

import membersinjection.FieldsInjector;

import preference.UserPreferences;

import providers.InstanceProvider;

/**
 * Fills the fragment's one field from its provider. The static setter assigns the field directly,
 * so that field must stay visible within this package.
 */
public final class DisplaySettingsFragment_MembersInjector
implements FieldsInjector<DisplaySettingsFragment> {
    private final InstanceProvider<UserPreferences> userPreferencesProvider;

    public DisplaySettingsFragment_MembersInjector(InstanceProvider<UserPreferences> userPreferencesProvider) {
        this.userPreferencesProvider = userPreferencesProvider;
    }

    public static FieldsInjector<DisplaySettingsFragment> create(InstanceProvider<UserPreferences> userPreferencesProvider) {
        return new DisplaySettingsFragment_MembersInjector(userPreferencesProvider);
    }

    public static void injectUserPreferences(DisplaySettingsFragment displaySettingsFragment, UserPreferences userPreferences) {
        displaySettingsFragment.userPreferences = userPreferences;
    }

    @Override
    public void injectMembers(DisplaySettingsFragment instance) {
        DisplaySettingsFragment_MembersInjector.injectUserPreferences(instance, this.userPreferencesProvider.get());
    }
}
