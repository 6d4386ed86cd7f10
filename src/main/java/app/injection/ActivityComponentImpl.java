/*
 * Activity-level injection component that fills the dependency fields of the main, browser and
 * incognito activities and creates the fragment, view and view-model builders for that activity.
 * Nearly every value comes from the shared AppComponent's providers or static helpers. The one
 * dependency this class supplies itself is the PreferencesManager, built by the nested
 * ManagerProvider from the user preferences and the application context. The app and retained
 * components are fixed at construction and passed, together with this instance, to each child
 * builder.
 */
package app.injection;

import builder.FragmentBuilder;
import builder.ViewBuilder;

import caching.InstanceCache;

import com.midavo.egy.compass.IncognitoActivity;
import com.midavo.egy.compass.MainActivity;
import com.midavo.egy.compass.browser.activity.BrowserActivity;
import com.midavo.egy.compass.settings.activity.SettingsActivity;

import di.AppModuleValues;
import di.ApplicationSource;

import java.util.Collections;

import manager.PreferencesManager;

import provision.ValueProvider;

import viewmodel.ViewModelFactories;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final AppComponent appComponent;
    /**
     * Source of PreferencesManager values for the three activity injectors. The constructor sets
     * it once to a ManagerProvider passed through InstanceCache.wrap. ManagerProvider builds a new
     * manager on every get, so whether activities share one manager is decided by that wrapper.
     */
    public ValueProvider<PreferencesManager> managerProvider;
    /**
     * Refers to this same object, and is the activity component handed to
     * FragmentComponentBuilderImpl and ViewComponentBuilderImpl.
     */
    public final ActivityComponentImpl self = this;
    /**
     * Retained component that is only stored here and forwarded to every fragment, view and
     * view-model builder this class creates.
     */
    public final RetainedComponentImpl retainedComponent;

    public ActivityComponentImpl(AppComponent appComponent, RetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.managerProvider = InstanceCache.wrap(new ManagerProvider<>(appComponent));
    }

    @Override
    public final void inject(MainActivity mainActivity) {
        mainActivity.bookmarkRepository = this.appComponent.bookmarkRepositoryProvider.get();
        mainActivity.historyRepository = this.appComponent.historyRepositoryProvider.get();
        mainActivity.preferencesManager = this.managerProvider.get();
        mainActivity.searchEngineProvider = this.appComponent.searchEngineProviderProvider.get();
        mainActivity.requestInterceptor = AppComponent.requestInterceptor(this.appComponent);
        mainActivity.networkHelper = this.appComponent.networkHelper();
        mainActivity.rulesRepository = AppComponent.rulesRepository(this.appComponent);
        mainActivity.dialogBuilder = this.appComponent.dialogBuilderProvider.get();
        mainActivity.databaseScheduler = this.appComponent.databaseSchedulerProvider.get();
        mainActivity.mainScheduler = this.appComponent.mainSchedulerProvider.get();
        // obtained only for the side effects of creating them; the values are not kept
        this.appComponent.cacheStoreProvider.get();
        this.appComponent.faviconStoreProvider.get();
        mainActivity.startPageBuilder = this.appComponent.startPageBuilderProvider.get();
        this.appComponent.cookieStoreProvider.get();
        mainActivity.bookmarkPageBuilder = this.appComponent.bookmarkPageBuilderProvider.get();
        mainActivity.historyPageBuilder = this.appComponent.historyPageBuilderProvider.get();
        mainActivity.tabStore = this.appComponent.tabStoreProvider.get();
        mainActivity.sessionStore = this.appComponent.sessionStoreProvider.get();
        // appDefaults is read from the app module through AppModuleValues rather than through a
        // provider.
        mainActivity.appDefaults = AppModuleValues.provide(this.appComponent.appModule);
        mainActivity.logger = this.appComponent.loggerProvider.get();
        mainActivity.menuHandler = this.appComponent.menuHandlerProvider.get();
        mainActivity.backgroundScheduler = AppComponent.backgroundScheduler(this.appComponent);
        mainActivity.downloadPageBuilder = this.appComponent.downloadPageBuilderProvider.get();
        mainActivity.tabsManager = this.appComponent.tabsManagerProvider.get();
        mainActivity.searchSuggestions = this.appComponent.searchSuggestionsProvider.get();
    }

    @Override
    public final void injectBrowserActivity(BrowserActivity browserActivity) {
        browserActivity.bookmarkRepository = this.appComponent.bookmarkRepositoryProvider.get();
        browserActivity.historyRepository = this.appComponent.historyRepositoryProvider.get();
        browserActivity.preferencesManager = this.managerProvider.get();
        browserActivity.searchEngineProvider = this.appComponent.searchEngineProviderProvider.get();
        browserActivity.requestInterceptor = AppComponent.requestInterceptor(this.appComponent);
        browserActivity.networkHelper = this.appComponent.networkHelper();
        browserActivity.rulesRepository = AppComponent.rulesRepository(this.appComponent);
        browserActivity.dialogBuilder = this.appComponent.dialogBuilderProvider.get();
        browserActivity.databaseScheduler = this.appComponent.databaseSchedulerProvider.get();
        browserActivity.mainScheduler = this.appComponent.mainSchedulerProvider.get();
        // obtained only for the side effects of creating them; the values are not kept
        this.appComponent.cacheStoreProvider.get();
        this.appComponent.faviconStoreProvider.get();
        browserActivity.startPageBuilder = this.appComponent.startPageBuilderProvider.get();
        this.appComponent.cookieStoreProvider.get();
        browserActivity.bookmarkPageBuilder = this.appComponent.bookmarkPageBuilderProvider.get();
        browserActivity.historyPageBuilder = this.appComponent.historyPageBuilderProvider.get();
        browserActivity.tabStore = this.appComponent.tabStoreProvider.get();
        browserActivity.sessionStore = this.appComponent.sessionStoreProvider.get();
        browserActivity.appDefaults = AppModuleValues.provide(this.appComponent.appModule);
        browserActivity.logger = this.appComponent.loggerProvider.get();
        browserActivity.menuHandler = this.appComponent.menuHandlerProvider.get();
        browserActivity.backgroundScheduler = AppComponent.backgroundScheduler(this.appComponent);
        browserActivity.downloadPageBuilder = this.appComponent.downloadPageBuilderProvider.get();
        browserActivity.tabsManager = this.appComponent.tabsManagerProvider.get();
        browserActivity.searchSuggestions = this.appComponent.searchSuggestionsProvider.get();
    }

    @Override
    public final void injectIncognitoActivity(IncognitoActivity incognitoActivity) {
        incognitoActivity.bookmarkRepository = this.appComponent.bookmarkRepositoryProvider.get();
        incognitoActivity.historyRepository = this.appComponent.historyRepositoryProvider.get();
        incognitoActivity.preferencesManager = this.managerProvider.get();
        incognitoActivity.searchEngineProvider = this.appComponent.searchEngineProviderProvider.get();
        incognitoActivity.requestInterceptor = AppComponent.requestInterceptor(this.appComponent);
        incognitoActivity.networkHelper = this.appComponent.networkHelper();
        incognitoActivity.rulesRepository = AppComponent.rulesRepository(this.appComponent);
        incognitoActivity.dialogBuilder = this.appComponent.dialogBuilderProvider.get();
        incognitoActivity.databaseScheduler = this.appComponent.databaseSchedulerProvider.get();
        incognitoActivity.mainScheduler = this.appComponent.mainSchedulerProvider.get();
        // obtained only for the side effects of creating them; the values are not kept
        this.appComponent.cacheStoreProvider.get();
        this.appComponent.faviconStoreProvider.get();
        incognitoActivity.startPageBuilder = this.appComponent.startPageBuilderProvider.get();
        this.appComponent.cookieStoreProvider.get();
        incognitoActivity.bookmarkPageBuilder = this.appComponent.bookmarkPageBuilderProvider.get();
        incognitoActivity.historyPageBuilder = this.appComponent.historyPageBuilderProvider.get();
        incognitoActivity.tabStore = this.appComponent.tabStoreProvider.get();
        incognitoActivity.sessionStore = this.appComponent.sessionStoreProvider.get();
        incognitoActivity.appDefaults = AppModuleValues.provide(this.appComponent.appModule);
        incognitoActivity.logger = this.appComponent.loggerProvider.get();
        incognitoActivity.menuHandler = this.appComponent.menuHandlerProvider.get();
        incognitoActivity.backgroundScheduler = AppComponent.backgroundScheduler(this.appComponent);
        incognitoActivity.downloadPageBuilder = this.appComponent.downloadPageBuilderProvider.get();
        incognitoActivity.tabsManager = this.appComponent.tabsManagerProvider.get();
        incognitoActivity.searchSuggestions = this.appComponent.searchSuggestionsProvider.get();
    }

    @Override
    public final FragmentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder holding the app component, the retained component and
        // this activity component.
        return new FragmentComponentBuilderImpl(this.appComponent, this.retainedComponent, this.self);
    }

    @Override
    public final ViewBuilder viewComponentBuilder() {
        // Like fragmentComponentBuilder, returns a fresh builder per call carrying the same three
        // components.
        return new ViewComponentBuilderImpl(this.appComponent, this.retainedComponent, this.self);
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    /**
     * Builds a PreferencesManager from the app component's user preferences and the application
     * context. It keeps no instance, so each get constructs a new manager, and any sharing comes
     * from the wrapper applied in the constructor.
     */
    public static final class ManagerProvider<T> implements ValueProvider<T> {
        public final AppComponent appComponent;

        public ManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final T get() {
            // The cast to T is unchecked. Callers must use this class with T as
            // PreferencesManager, as the constructor does, or a type mismatch surfaces only where
            // the value is later used.
            return (T) new PreferencesManager(this.appComponent.userPreferencesProvider.get(), ApplicationSource.provide(this.appComponent.applicationContextModule));
        }
    }

    /**
     * SettingsComponentImpl delegates its own getHiltViewModelFactory here, so settings fragments
     * get factory sources built the same way as the activity's.
     */
    @Override
    public final ViewModelFactories.FactorySource getHiltViewModelFactory() {
        // A new factory source is built on each call. It has an empty key set and a
        // ViewModelComponentBuilderImpl bound to the app and retained components.
        return new ViewModelFactories.FactorySource(Collections.emptySet(), new ViewModelComponentBuilderImpl(this.appComponent, this.retainedComponent));
    }
}
