/*
 * Builds and hands out the browser's app-wide services from one Application context. The
 * constructor stores the context module and creates one cached provider per binding index. When a
 * provider is first asked, IndexedProvider.get runs its switch, constructs the object and pulls
 * dependencies from the other provider fields. Shared pieces such as UserPreferences, the rules
 * repository and the bookmark and history repositories therefore reach all their users as the same
 * instances. Retained-activity and service components are created from here through their
 * builders.
 */
package app.injection;

import android.app.Application;
import android.app.Service;
import android.content.SharedPreferences;

import androidx.activity.TextFileWriter;
import androidx.preference.PreferenceManager;

import bookmarks.BookmarkRepository;

import browser.MenuHandler;

import com.midavo.egy.compass.BrowserApp;
import com.midavo.egy.compass.browser.TabsManager;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.Preconditions;

import di.AppModule;
import di.ApplicationSource;

import dialog.BrowserDialogs;

import filters.AbpBlockerManager;
import filters.AbpListUpdater;
import filters.RulesRepository;

import history.HistoryRepository;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import logging.AndroidLogger;
import logging.AppLogger;

import network.NetworkHelper;

import pages.BookmarkPageBuilder;
import pages.DownloadPageBuilder;
import pages.HistoryPageBuilder;
import pages.StartPageBuilder;

import preference.AppsPreferences;
import preference.UserPreferences;

import provision.ValueProvider;

import scheduling.WorkScheduler;

import search.SearchEngineProvider;
import search.SearchSuggestions;

import sessions.SessionStore;

import storage.CacheStore;
import storage.CookieStore;
import storage.FaviconStore;

import tabs.TabStore;

import web.request.intercept.RequestInterceptor;

/**
 * Application-level component. Every provider field hands out one app-wide instance, built on
 * first use by IndexedProvider; the static helpers and instance methods build a new object on
 * each call.
 */
public final class AppComponent extends BrowserComponentBase {
    /**
     * Binding indexes: each value selects one case in IndexedProvider.get and is paired with one
     * provider field in the constructor. Adding a binding takes a new index, a field, a
     * constructor line and a case. An index with no case makes get throw an AssertionError
     * carrying that index.
     */
    private static final int BOOKMARK_REPOSITORY = 0;
    private static final int HISTORY_REPOSITORY = 1;
    private static final int SEARCH_ENGINE_PROVIDER = 2;
    private static final int DIALOG_BUILDER = 3;
    private static final int DATABASE_SCHEDULER = 4;
    private static final int MAIN_SCHEDULER = 5;
    private static final int CACHE_STORE = 6;
    private static final int FAVICON_STORE = 7;
    private static final int COOKIE_STORE = 8;
    private static final int START_PAGE_BUILDER = 9;
    private static final int BOOKMARK_PAGE_BUILDER = 10;
    private static final int HISTORY_PAGE_BUILDER = 11;
    private static final int DOWNLOAD_PAGE_BUILDER = 12;
    private static final int TAB_STORE = 13;
    private static final int SESSION_STORE = 14;
    private static final int LOGGER = 15;
    private static final int MENU_HANDLER = 16;
    private static final int TABS_MANAGER = 17;
    private static final int SEARCH_SUGGESTIONS = 18;
    private static final int USER_PREFERENCES = 19;
    private static final int RULES_REPOSITORY = 20;
    private static final int ABP_BLOCKER_MANAGER = 21;

    /**
     * Source of the Application used by every binding that needs a context; application() resolves
     * it again on each call.
     */
    public final ApplicationContextModule applicationContextModule;
    public final AppModule appModule;
    /**
     * Each field's type argument must match the class built by its index's case. Because get casts
     * to T unchecked, a mismatch only shows up as a ClassCastException where the value is used.
     */
    public final Provider<BookmarkRepository> bookmarkRepositoryProvider;
    public final Provider<HistoryRepository> historyRepositoryProvider;
    public final Provider<SearchEngineProvider> searchEngineProviderProvider;
    public final Provider<BrowserDialogs> dialogBuilderProvider;
    public final Provider<WorkScheduler> databaseSchedulerProvider;
    public final Provider<WorkScheduler> mainSchedulerProvider;
    public final Provider<CacheStore> cacheStoreProvider;
    public final Provider<FaviconStore> faviconStoreProvider;
    public final Provider<CookieStore> cookieStoreProvider;
    public final Provider<StartPageBuilder> startPageBuilderProvider;
    public final Provider<BookmarkPageBuilder> bookmarkPageBuilderProvider;
    public final Provider<HistoryPageBuilder> historyPageBuilderProvider;
    public final Provider<DownloadPageBuilder> downloadPageBuilderProvider;
    public final Provider<TabStore> tabStoreProvider;
    public final Provider<SessionStore> sessionStoreProvider;
    public final Provider<AppLogger> loggerProvider;
    public final Provider<MenuHandler> menuHandlerProvider;
    public final Provider<TabsManager> tabsManagerProvider;
    public final Provider<SearchSuggestions> searchSuggestionsProvider;
    public final Provider<UserPreferences> userPreferencesProvider;
    public final Provider<RulesRepository> rulesRepositoryProvider;
    public final Provider<AbpBlockerManager> abpBlockerManagerProvider;

    /**
     * IndexedProvider.get reads sibling fields such as userPreferencesProvider when it runs, not
     * when the provider is created. The order of the assignments below therefore does not matter,
     * as long as no get happens before the constructor finishes.
     */
    @SuppressWarnings("unchecked")
    public AppComponent(ApplicationContextModule applicationContextModule, AppModule appModule) {
        this.applicationContextModule = applicationContextModule;
        this.appModule = appModule;
        // TextFileWriter.singletonProvider wraps each IndexedProvider so that it builds its object once.
        this.bookmarkRepositoryProvider = TextFileWriter.singletonProvider(this, BOOKMARK_REPOSITORY);
        this.historyRepositoryProvider = TextFileWriter.singletonProvider(this, HISTORY_REPOSITORY);
        this.searchEngineProviderProvider = TextFileWriter.singletonProvider(this, SEARCH_ENGINE_PROVIDER);
        this.dialogBuilderProvider = TextFileWriter.singletonProvider(this, DIALOG_BUILDER);
        this.databaseSchedulerProvider = TextFileWriter.singletonProvider(this, DATABASE_SCHEDULER);
        this.mainSchedulerProvider = TextFileWriter.singletonProvider(this, MAIN_SCHEDULER);
        this.cacheStoreProvider = TextFileWriter.singletonProvider(this, CACHE_STORE);
        this.faviconStoreProvider = TextFileWriter.singletonProvider(this, FAVICON_STORE);
        this.cookieStoreProvider = TextFileWriter.singletonProvider(this, COOKIE_STORE);
        this.startPageBuilderProvider = TextFileWriter.singletonProvider(this, START_PAGE_BUILDER);
        this.bookmarkPageBuilderProvider = TextFileWriter.singletonProvider(this, BOOKMARK_PAGE_BUILDER);
        this.historyPageBuilderProvider = TextFileWriter.singletonProvider(this, HISTORY_PAGE_BUILDER);
        this.downloadPageBuilderProvider = TextFileWriter.singletonProvider(this, DOWNLOAD_PAGE_BUILDER);
        this.tabStoreProvider = TextFileWriter.singletonProvider(this, TAB_STORE);
        this.sessionStoreProvider = TextFileWriter.singletonProvider(this, SESSION_STORE);
        this.loggerProvider = TextFileWriter.singletonProvider(this, LOGGER);
        this.menuHandlerProvider = TextFileWriter.singletonProvider(this, MENU_HANDLER);
        this.tabsManagerProvider = TextFileWriter.singletonProvider(this, TABS_MANAGER);
        this.searchSuggestionsProvider = TextFileWriter.singletonProvider(this, SEARCH_SUGGESTIONS);
        this.userPreferencesProvider = TextFileWriter.singletonProvider(this, USER_PREFERENCES);
        this.rulesRepositoryProvider = TextFileWriter.singletonProvider(this, RULES_REPOSITORY);
        this.abpBlockerManagerProvider = TextFileWriter.singletonProvider(this, ABP_BLOCKER_MANAGER);
    }

    /**
     * Called by nearly every binding in IndexedProvider.get, so all context-based services share
     * the one Application object from the module.
     */
    private Application application() {
        return ApplicationSource.provide(this.applicationContextModule);
    }

    /**
     * The app's default SharedPreferences, the same store the settings screens use.
     */
    private SharedPreferences sharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application());
    }

    /**
     * Builds a new interceptor per call, but its rules repository and preferences are the shared
     * instances. Every interceptor therefore sees the same rules and the same settings.
     */
    public static RequestInterceptor requestInterceptor(AppComponent component) {
        return new RequestInterceptor(rulesRepository(component), component.userPreferencesProvider.get());
    }

    /**
     * New helper per call, given the Application rather than an activity context.
     */
    public NetworkHelper networkHelper() {
        return new NetworkHelper(application());
    }

    /**
     * The one shared rules repository.
     */
    public static RulesRepository rulesRepository(AppComponent component) {
        return component.rulesRepositoryProvider.get();
    }

    /**
     * Each call gives a new updater that writes into the shared rules repository. That is the same
     * repository AbpBlockerManager and every RequestInterceptor read from.
     */
    public static AbpListUpdater abpListUpdater(AppComponent component) {
        return new AbpListUpdater(component.application(), rulesRepository(component), component.userPreferencesProvider.get());
    }

    /**
     * The component argument is not read; the result is RxJava's io scheduler, a thread pool meant
     * for blocking work.
     */
    public static Scheduler backgroundScheduler(AppComponent component) {
        return Schedulers.io();
    }

    /**
     * New wrapper per call over the same default preferences file that UserPreferences reads, so
     * both see the same stored values.
     */
    public AppsPreferences aPreferences() {
        return new AppsPreferences(sharedPreferences());
    }

    /**
     * BrowserApp has no injected fields, so there is nothing to assign.
     */
    @Override
    public void inject(BrowserApp browserApp) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Passes this component to the builder, so retained-activity components can reach the
        // app-wide providers.
        return new RetainedComponentImpl.Builder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceBuilder();
    }

    /**
     * Empty: the fragment getContext fix stays enabled.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Builds the object for one binding on every get(); TextFileWriter.singletonProvider caches it.
     */
    public static final class IndexedProvider<T> implements ValueProvider<T> {
        public final AppComponent component;
        public final int index;

        public IndexedProvider(AppComponent component, int index) {
            this.component = component;
            this.index = index;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            AppComponent c = this.component;
            // Dependencies come from the other provider fields rather than direct construction. A
            // binding reused here, such as tabStoreProvider for TABS_MANAGER, is therefore the
            // same instance its other users get.
            switch (this.index) {
                case BOOKMARK_REPOSITORY:
                    return (T) new BookmarkRepository(c.application());
                case HISTORY_REPOSITORY:
                    return (T) new HistoryRepository(c.application());
                case SEARCH_ENGINE_PROVIDER:
                    // Reads the shared UserPreferences, so building the search engine provider
                    // first builds the preferences if nobody has asked for them yet.
                    return (T) new SearchEngineProvider(c.userPreferencesProvider.get());
                case DIALOG_BUILDER:
                    return (T) new BrowserDialogs();
                case DATABASE_SCHEDULER:
                    // Schedulers.single() runs on one background thread, so work handed to the
                    // database scheduler executes one task at a time, in submission order.
                    return (T) new WorkScheduler(Schedulers.single());
                case MAIN_SCHEDULER:
                    // RxAndroid's main-thread scheduler, for results that must be delivered where
                    // views can be touched.
                    return (T) new WorkScheduler(AndroidSchedulers.mainThread());
                case CACHE_STORE:
                    return (T) new CacheStore(c.application());
                case FAVICON_STORE:
                    return (T) new FaviconStore(c.application());
                case COOKIE_STORE:
                    return (T) new CookieStore();
                case START_PAGE_BUILDER:
                    // Chain example: the first get on startPageBuilderProvider can build
                    // SearchEngineProvider, which in turn can build UserPreferences. Later calls
                    // reuse all three cached objects.
                    return (T) new StartPageBuilder(c.application(), c.searchEngineProviderProvider.get());
                case BOOKMARK_PAGE_BUILDER:
                    return (T) new BookmarkPageBuilder(c.application(), c.bookmarkRepositoryProvider.get());
                case HISTORY_PAGE_BUILDER:
                    return (T) new HistoryPageBuilder(c.application(), c.historyRepositoryProvider.get());
                case DOWNLOAD_PAGE_BUILDER:
                    return (T) new DownloadPageBuilder(c.application());
                case TAB_STORE:
                    return (T) new TabStore(c.application());
                case SESSION_STORE:
                    return (T) new SessionStore(c.application());
                case LOGGER:
                    return (T) new AndroidLogger();
                case MENU_HANDLER:
                    return (T) new MenuHandler();
                case TABS_MANAGER:
                    // TabsManager shares the tab store and preferences with any other user of
                    // those providers, so tab state saved through either path goes to one
                    // TabStore.
                    return (T) new TabsManager(c.application(), c.tabStoreProvider.get(), c.userPreferencesProvider.get());
                case SEARCH_SUGGESTIONS:
                    // Suggestions reuse the same bookmark and history repositories as the bookmark
                    // and history page builders.
                    return (T) new SearchSuggestions(c.bookmarkRepositoryProvider.get(), c.historyRepositoryProvider.get());
                case USER_PREFERENCES:
                    // Uses the same default preferences file as aPreferences, so both wrappers
                    // read and write one store.
                    return (T) new UserPreferences(c.sharedPreferences());
                case RULES_REPOSITORY:
                    return (T) new RulesRepository(c.application());
                case ABP_BLOCKER_MANAGER:
                    // Goes through rulesRepository(c) rather than constructing a new one, so the
                    // blocker reads the same rules that AbpListUpdater writes.
                    return (T) new AbpBlockerManager(rulesRepository(c));
                default:
                    throw new AssertionError(this.index);
            }
        }
    }

    /**
     * Builds the service component; the app has no injected service, so it injects nothing.
     */
    static final class ServiceBuilder implements ServiceComponentBuilder {
        @Override
        public ServiceComponentBuilder service(Service service) {
            // A null service throws NullPointerException here. Otherwise the service is ignored,
            // and build returns a fresh, empty holder each time.
            Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            // The holder carries no state and no bindings, so one made per build call is
            // interchangeable with any other.
            return new ServiceComponentHolder();
        }
    }

    static final class ServiceComponentHolder extends ServiceComponentBase implements ServiceComponent {
    }
}
