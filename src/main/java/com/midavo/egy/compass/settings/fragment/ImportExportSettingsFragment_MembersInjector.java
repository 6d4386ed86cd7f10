/*
 * Fills the eight dependency fields of an ImportExportSettingsFragment by assigning them directly.
 * The constructor, or create with the same arguments, keeps one InstanceProvider per dependency
 * without resolving any of them. injectMembers later asks each provider for a value and hands it
 * to the matching static setter. The static setters also work on their own, so a single field can
 * be set without providers.
 */
package com.midavo.egy.compass.settings.fragment;

import android.app.Application;

import bookmarks.BookmarkRepository;

import com.midavo.egy.compass.browser.TabsManager;

import bookmarks.LegacyBookmarkImporter;
import bookmarks.NetscapeBookmarkFormatImporter;

import logging.AppLogger;

import membersinjection.FieldsInjector;

import providers.InstanceProvider;

import scheduling.WorkScheduler;

public final class ImportExportSettingsFragment_MembersInjector
implements FieldsInjector<ImportExportSettingsFragment> {
    /**
     * Each provider is stored exactly as given and is not checked for null. A null provider only
     * fails when injectMembers calls get on it.
     */
    private final InstanceProvider<BookmarkRepository> bookmarkRepositoryProvider;
    private final InstanceProvider<Application> applicationProvider;
    private final InstanceProvider<NetscapeBookmarkFormatImporter> netscapeBookmarkFormatImporterProvider;
    private final InstanceProvider<LegacyBookmarkImporter> legacyBookmarkImporterProvider;
    /**
     * Same type as mainSchedulerProvider. The two are told apart only by their argument position:
     * database scheduler first, then main.
     */
    private final InstanceProvider<WorkScheduler> databaseSchedulerProvider;
    private final InstanceProvider<WorkScheduler> mainSchedulerProvider;
    private final InstanceProvider<AppLogger> loggerProvider;
    private final InstanceProvider<TabsManager> tabsManagerProvider;

    /**
     * Arguments must come in exactly this order, because the two WorkScheduler providers share a
     * type and a swap would still compile.
     */
    public ImportExportSettingsFragment_MembersInjector(InstanceProvider<BookmarkRepository> bookmarkRepositoryProvider, InstanceProvider<Application> applicationProvider, InstanceProvider<NetscapeBookmarkFormatImporter> netscapeBookmarkFormatImporterProvider, InstanceProvider<LegacyBookmarkImporter> legacyBookmarkImporterProvider, InstanceProvider<WorkScheduler> databaseSchedulerProvider, InstanceProvider<WorkScheduler> mainSchedulerProvider, InstanceProvider<AppLogger> loggerProvider, InstanceProvider<TabsManager> tabsManagerProvider) {
        this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
        this.applicationProvider = applicationProvider;
        this.netscapeBookmarkFormatImporterProvider = netscapeBookmarkFormatImporterProvider;
        this.legacyBookmarkImporterProvider = legacyBookmarkImporterProvider;
        this.databaseSchedulerProvider = databaseSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.loggerProvider = loggerProvider;
        this.tabsManagerProvider = tabsManagerProvider;
    }

    /**
     * Delegates to the constructor with the same argument order and returns the instance typed as
     * FieldsInjector.
     */
    public static FieldsInjector<ImportExportSettingsFragment> create(InstanceProvider<BookmarkRepository> bookmarkRepositoryProvider, InstanceProvider<Application> applicationProvider, InstanceProvider<NetscapeBookmarkFormatImporter> netscapeBookmarkFormatImporterProvider, InstanceProvider<LegacyBookmarkImporter> legacyBookmarkImporterProvider, InstanceProvider<WorkScheduler> databaseSchedulerProvider, InstanceProvider<WorkScheduler> mainSchedulerProvider, InstanceProvider<AppLogger> loggerProvider, InstanceProvider<TabsManager> tabsManagerProvider) {
        return new ImportExportSettingsFragment_MembersInjector(bookmarkRepositoryProvider, applicationProvider, netscapeBookmarkFormatImporterProvider, legacyBookmarkImporterProvider, databaseSchedulerProvider, mainSchedulerProvider, loggerProvider, tabsManagerProvider);
    }

    public static void injectApplication(ImportExportSettingsFragment importExportSettingsFragment, Application application) {
        // Each static setter overwrites its field with whatever value it is given, null included.
        importExportSettingsFragment.application = application;
    }

    public static void injectBookmarkRepository(ImportExportSettingsFragment importExportSettingsFragment, BookmarkRepository bookmarkRepository) {
        importExportSettingsFragment.bookmarkRepository = bookmarkRepository;
    }

    public static void injectDatabaseScheduler(ImportExportSettingsFragment importExportSettingsFragment, WorkScheduler databaseScheduler) {
        importExportSettingsFragment.databaseScheduler = databaseScheduler;
    }

    public static void injectLegacyBookmarkImporter(ImportExportSettingsFragment importExportSettingsFragment, LegacyBookmarkImporter legacyBookmarkImporter) {
        importExportSettingsFragment.legacyBookmarkImporter = legacyBookmarkImporter;
    }

    public static void injectLogger(ImportExportSettingsFragment importExportSettingsFragment, AppLogger logger) {
        importExportSettingsFragment.logger = logger;
    }

    public static void injectMainScheduler(ImportExportSettingsFragment importExportSettingsFragment, WorkScheduler mainScheduler) {
        importExportSettingsFragment.mainScheduler = mainScheduler;
    }

    public static void injectNetscapeBookmarkFormatImporter(ImportExportSettingsFragment importExportSettingsFragment, NetscapeBookmarkFormatImporter netscapeBookmarkFormatImporter) {
        importExportSettingsFragment.netscapeBookmarkFormatImporter = netscapeBookmarkFormatImporter;
    }

    public static void injectTabsManager(ImportExportSettingsFragment importExportSettingsFragment, TabsManager tabsManager) {
        importExportSettingsFragment.tabsManager = tabsManager;
    }

    /**
     * Fields are assigned in the order of the provider list, not in the alphabetical order of the
     * setters.
     */
    @Override
    public void injectMembers(ImportExportSettingsFragment instance) {
        // Each provider is asked once per call, so a second injectMembers on the same fragment
        // replaces every field with a new get result. If a get throws, the fields assigned on
        // earlier lines keep their new values and the later fields are left unchanged.
        ImportExportSettingsFragment_MembersInjector.injectBookmarkRepository(instance, this.bookmarkRepositoryProvider.get());
        ImportExportSettingsFragment_MembersInjector.injectApplication(instance, this.applicationProvider.get());
        ImportExportSettingsFragment_MembersInjector.injectNetscapeBookmarkFormatImporter(instance, this.netscapeBookmarkFormatImporterProvider.get());
        ImportExportSettingsFragment_MembersInjector.injectLegacyBookmarkImporter(instance, this.legacyBookmarkImporterProvider.get());
        // The database provider feeds databaseScheduler and the main provider feeds mainScheduler.
        // Exchanging these two lines would compile and swap the schedulers.
        ImportExportSettingsFragment_MembersInjector.injectDatabaseScheduler(instance, this.databaseSchedulerProvider.get());
        ImportExportSettingsFragment_MembersInjector.injectMainScheduler(instance, this.mainSchedulerProvider.get());
        ImportExportSettingsFragment_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        ImportExportSettingsFragment_MembersInjector.injectTabsManager(instance, this.tabsManagerProvider.get());
    }
}
