/*
 * Injects GeneralSettingsFragment's two package-private fields. create only wraps the constructor.
 * injectMembers asks each provider for an instance at call time and hands it to the matching
 * static setter, and a caller can also use a setter alone to set one field.
 */
package com.midavo.egy.compass.settings.fragment;

import membersinjection.FieldsInjector;

import preference.UserPreferences;

import providers.InstanceProvider;

import search.SearchEngineProvider;

/**
 * Fills two fields of the fragment, one from each provider. The static setters assign the fields
 * directly, so those fields must stay visible within this package.
 */
public final class GeneralSettingsFragment_MembersInjector
implements FieldsInjector<GeneralSettingsFragment> {
    /**
     * Read on every injectMembers call, not at construction, so whether fragments share an
     * instance depends on the provider.
     */
    private final InstanceProvider<SearchEngineProvider> searchEngineProviderProvider;
    private final InstanceProvider<UserPreferences> userPreferencesProvider;

    public GeneralSettingsFragment_MembersInjector(InstanceProvider<SearchEngineProvider> searchEngineProviderProvider, InstanceProvider<UserPreferences> userPreferencesProvider) {
        this.searchEngineProviderProvider = searchEngineProviderProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    public static FieldsInjector<GeneralSettingsFragment> create(InstanceProvider<SearchEngineProvider> searchEngineProviderProvider, InstanceProvider<UserPreferences> userPreferencesProvider) {
        return new GeneralSettingsFragment_MembersInjector(searchEngineProviderProvider, userPreferencesProvider);
    }

    public static void injectSearchEngineProvider(GeneralSettingsFragment generalSettingsFragment, SearchEngineProvider searchEngineProvider) {
        generalSettingsFragment.searchEngineProvider = searchEngineProvider;
    }

    public static void injectUserPreferences(GeneralSettingsFragment generalSettingsFragment, UserPreferences userPreferences) {
        generalSettingsFragment.userPreferences = userPreferences;
    }

    @Override
    public void injectMembers(GeneralSettingsFragment instance) {
        // The search engine provider is set before the preferences; neither setter reads the other
        // field, so the order has no effect here.
        GeneralSettingsFragment_MembersInjector.injectSearchEngineProvider(instance, this.searchEngineProviderProvider.get());
        GeneralSettingsFragment_MembersInjector.injectUserPreferences(instance, this.userPreferencesProvider.get());
    }
}
