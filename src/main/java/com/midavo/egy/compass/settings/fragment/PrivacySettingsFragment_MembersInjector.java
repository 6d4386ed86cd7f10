/*
 * Fills a privacy settings fragment's history repository, user preferences and two schedulers from
 * four providers held since construction. injectMembers asks each provider once per call, in the
 * order history, preferences, database scheduler, main scheduler, and hands each value to the
 * matching static setter, which writes the field directly. The static setters can also be called
 * alone to set a single field.
 */
package com.midavo.egy.compass.settings.fragment;

import history.HistoryRepository;

import membersinjection.FieldsInjector;

import preference.UserPreferences;

import providers.InstanceProvider;

import scheduling.WorkScheduler;

/**
 * Fills four fields of the fragment, one from each provider. The static setters assign the fields
 * directly, so those fields must stay visible within this package.
 */
public final class PrivacySettingsFragment_MembersInjector
implements FieldsInjector<PrivacySettingsFragment> {
    private final InstanceProvider<HistoryRepository> historyRepositoryProvider;
    private final InstanceProvider<UserPreferences> userPreferencesProvider;
    /**
     * Both schedulers share the WorkScheduler type, so only the argument order keeps the database
     * and main providers apart; swapping them in the constructor or factory would still compile.
     */
    private final InstanceProvider<WorkScheduler> databaseSchedulerProvider;
    private final InstanceProvider<WorkScheduler> mainSchedulerProvider;

    public PrivacySettingsFragment_MembersInjector(InstanceProvider<HistoryRepository> historyRepositoryProvider, InstanceProvider<UserPreferences> userPreferencesProvider, InstanceProvider<WorkScheduler> databaseSchedulerProvider, InstanceProvider<WorkScheduler> mainSchedulerProvider) {
        this.historyRepositoryProvider = historyRepositoryProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.databaseSchedulerProvider = databaseSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    /**
     * Static factory taking the same arguments in the same order as the constructor, returning the
     * injector as the interface type.
     */
    public static FieldsInjector<PrivacySettingsFragment> create(InstanceProvider<HistoryRepository> historyRepositoryProvider, InstanceProvider<UserPreferences> userPreferencesProvider, InstanceProvider<WorkScheduler> databaseSchedulerProvider, InstanceProvider<WorkScheduler> mainSchedulerProvider) {
        return new PrivacySettingsFragment_MembersInjector(historyRepositoryProvider, userPreferencesProvider, databaseSchedulerProvider, mainSchedulerProvider);
    }

    public static void injectDatabaseScheduler(PrivacySettingsFragment privacySettingsFragment, WorkScheduler databaseScheduler) {
        privacySettingsFragment.databaseScheduler = databaseScheduler;
    }

    public static void injectHistoryRepository(PrivacySettingsFragment privacySettingsFragment, HistoryRepository historyRepository) {
        privacySettingsFragment.historyRepository = historyRepository;
    }

    public static void injectMainScheduler(PrivacySettingsFragment privacySettingsFragment, WorkScheduler mainScheduler) {
        privacySettingsFragment.mainScheduler = mainScheduler;
    }

    public static void injectUserPreferences(PrivacySettingsFragment privacySettingsFragment, UserPreferences userPreferences) {
        privacySettingsFragment.userPreferences = userPreferences;
    }

    @Override
    public void injectMembers(PrivacySettingsFragment instance) {
        // Each provider is asked again on every call, so whether fragments share an instance is
        // decided by the provider, not here.
        PrivacySettingsFragment_MembersInjector.injectHistoryRepository(instance, this.historyRepositoryProvider.get());
        PrivacySettingsFragment_MembersInjector.injectUserPreferences(instance, this.userPreferencesProvider.get());
        PrivacySettingsFragment_MembersInjector.injectDatabaseScheduler(instance, this.databaseSchedulerProvider.get());
        PrivacySettingsFragment_MembersInjector.injectMainScheduler(instance, this.mainSchedulerProvider.get());
    }
}
