/*
 * Settings fragment component where each inject method hands one settings fragment its
 * dependencies through that fragment's generated MembersInjector helpers. Values come from the
 * shared AppComponent's providers and helpers, except the two bookmark importers, which are
 * constructed fresh on each import/export injection. The component holds the app, retained and
 * parent activity components given at construction. View-model factory lookup is deferred to the
 * activity component, so fragments and their host activity get factory sources built the same way.
 */
package app.injection;

import bookmarks.LegacyBookmarkImporter;
import bookmarks.NetscapeBookmarkFormatImporter;

import com.midavo.egy.compass.settings.fragment.AdBlockSettingsFragment;
import com.midavo.egy.compass.settings.fragment.AdBlockSettingsFragment_MembersInjector;
import com.midavo.egy.compass.settings.fragment.AppsSettingsFragment;
import com.midavo.egy.compass.settings.fragment.AppsSettingsFragment_MembersInjector;
import com.midavo.egy.compass.settings.fragment.DisplaySettingsFragment;
import com.midavo.egy.compass.settings.fragment.DisplaySettingsFragment_MembersInjector;
import com.midavo.egy.compass.settings.fragment.GeneralSettingsFragment;
import com.midavo.egy.compass.settings.fragment.GeneralSettingsFragment_MembersInjector;
import com.midavo.egy.compass.settings.fragment.ImportExportSettingsFragment;
import com.midavo.egy.compass.settings.fragment.ImportExportSettingsFragment_MembersInjector;
import com.midavo.egy.compass.settings.fragment.PrivacySettingsFragment;
import com.midavo.egy.compass.settings.fragment.PrivacySettingsFragment_MembersInjector;
import com.midavo.egy.compass.settings.fragment.TabsSettingsFragment;
import com.midavo.egy.compass.settings.fragment.TabsSettingsFragment_MembersInjector;

import di.ApplicationSource;

import viewmodel.ViewModelFactories;

public final class SettingsComponentImpl extends SettingsComponentBase {
    /**
     * Parent activity component, used only to answer getHiltViewModelFactory.
     */
    public final ActivityComponentImpl activityComponent;
    public final AppComponent appComponent;
    public final RetainedComponentImpl retainedComponent;
    public final SettingsComponentImpl self = this;

    /**
     * All three components are stored as given and nothing is built here, so a provider is first
     * touched only when a fragment is injected.
     */
    public SettingsComponentImpl(AppComponent appComponent, RetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void injectAdBlockSettingsFragment(AdBlockSettingsFragment adBlockSettingsFragment) {
        AdBlockSettingsFragment_MembersInjector.injectUserPreferences(adBlockSettingsFragment, this.appComponent.userPreferencesProvider.get());
        AdBlockSettingsFragment_MembersInjector.injectAbpListUpdater(adBlockSettingsFragment, AppComponent.abpListUpdater(this.appComponent));
        AdBlockSettingsFragment_MembersInjector.injectAbpBlockerManager(adBlockSettingsFragment, this.appComponent.abpBlockerManagerProvider.get());
    }

    @Override
    public final void injectAppsSettingsFragment(AppsSettingsFragment appsSettingsFragment) {
        AppsSettingsFragment_MembersInjector.injectAPreferences(appsSettingsFragment, this.appComponent.aPreferences());
    }

    @Override
    public final void injectDisplaySettingsFragment(DisplaySettingsFragment displaySettingsFragment) {
        DisplaySettingsFragment_MembersInjector.injectUserPreferences(displaySettingsFragment, this.appComponent.userPreferencesProvider.get());
    }

    @Override
    public final void injectGeneralSettingsFragment(GeneralSettingsFragment generalSettingsFragment) {
        GeneralSettingsFragment_MembersInjector.injectSearchEngineProvider(generalSettingsFragment, this.appComponent.searchEngineProviderProvider.get());
        GeneralSettingsFragment_MembersInjector.injectUserPreferences(generalSettingsFragment, this.appComponent.userPreferencesProvider.get());
    }

    @Override
    public final void injectImportExportSettingsFragment(ImportExportSettingsFragment importExportSettingsFragment) {
        ImportExportSettingsFragment_MembersInjector.injectBookmarkRepository(importExportSettingsFragment, this.appComponent.bookmarkRepositoryProvider.get());
        ImportExportSettingsFragment_MembersInjector.injectApplication(importExportSettingsFragment, ApplicationSource.provide(this.appComponent.applicationContextModule));
        // Both importers are new objects on every call, so two fragment instances never share an
        // importer.
        ImportExportSettingsFragment_MembersInjector.injectNetscapeBookmarkFormatImporter(importExportSettingsFragment, new NetscapeBookmarkFormatImporter());
        ImportExportSettingsFragment_MembersInjector.injectLegacyBookmarkImporter(importExportSettingsFragment, new LegacyBookmarkImporter());
        ImportExportSettingsFragment_MembersInjector.injectDatabaseScheduler(importExportSettingsFragment, this.appComponent.databaseSchedulerProvider.get());
        ImportExportSettingsFragment_MembersInjector.injectMainScheduler(importExportSettingsFragment, this.appComponent.mainSchedulerProvider.get());
        ImportExportSettingsFragment_MembersInjector.injectLogger(importExportSettingsFragment, this.appComponent.loggerProvider.get());
        ImportExportSettingsFragment_MembersInjector.injectTabsManager(importExportSettingsFragment, this.appComponent.tabsManagerProvider.get());
    }

    @Override
    public final void injectPrivacySettingsFragment(PrivacySettingsFragment privacySettingsFragment) {
        PrivacySettingsFragment_MembersInjector.injectHistoryRepository(privacySettingsFragment, this.appComponent.historyRepositoryProvider.get());
        PrivacySettingsFragment_MembersInjector.injectUserPreferences(privacySettingsFragment, this.appComponent.userPreferencesProvider.get());
        PrivacySettingsFragment_MembersInjector.injectDatabaseScheduler(privacySettingsFragment, this.appComponent.databaseSchedulerProvider.get());
        PrivacySettingsFragment_MembersInjector.injectMainScheduler(privacySettingsFragment, this.appComponent.mainSchedulerProvider.get());
    }

    @Override
    public final void injectTabsSettingsFragment(TabsSettingsFragment tabsSettingsFragment) {
        // userPreferencesProvider.get() is called once per fragment injection. Several fragments
        // here take it, and whether they share one instance depends on that provider.
        TabsSettingsFragment_MembersInjector.injectUserPreferences(tabsSettingsFragment, this.appComponent.userPreferencesProvider.get());
    }

    @Override
    public final ViewModelFactories.FactorySource getHiltViewModelFactory() {
        return this.activityComponent.getHiltViewModelFactory();
    }
}
