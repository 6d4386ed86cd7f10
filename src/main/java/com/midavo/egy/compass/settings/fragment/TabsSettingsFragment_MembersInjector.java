package com.midavo.egy.compass.settings.fragment;

import membersinjection.FieldsInjector;

import preference.UserPreferences;

import providers.InstanceProvider;

/**
 * Fills the fragment's one field from its provider. The static setter assigns the field directly,
 * so that field must stay visible within this package.
 */
public final class TabsSettingsFragment_MembersInjector
implements FieldsInjector<TabsSettingsFragment> {
    private final InstanceProvider<UserPreferences> userPreferencesProvider;

    public TabsSettingsFragment_MembersInjector(InstanceProvider<UserPreferences> userPreferencesProvider) {
        this.userPreferencesProvider = userPreferencesProvider;
    }

    public static FieldsInjector<TabsSettingsFragment> create(InstanceProvider<UserPreferences> userPreferencesProvider) {
        return new TabsSettingsFragment_MembersInjector(userPreferencesProvider);
    }

    public static void injectUserPreferences(TabsSettingsFragment tabsSettingsFragment, UserPreferences userPreferences) {
        tabsSettingsFragment.userPreferences = userPreferences;
    }

    @Override
    public void injectMembers(TabsSettingsFragment instance) {
        TabsSettingsFragment_MembersInjector.injectUserPreferences(instance, this.userPreferencesProvider.get());
    }
}
