/*
 * Exposes each setting as a getter and setter that forward to a Preference delegate field, passing
 * this and the matching DELEGATED_PROPERTIES entry. Every delegate is created once in the
 * constructor over the given SharedPreferences. Boolean and int delegates come from the Utilities
 * and MaterialUtils factories, and text delegates from the nested StringPreference, which resolves
 * key and default strings through the BrowserApp instance. Filter mode is kept as an int and
 * mapped back to FilterMode on read, and screen orientation has only a getter.
 */
package preference;

import android.content.SharedPreferences;

import androidx.activity.Utilities;

import app.util.MaterialUtils;

import com.midavo.egy.compass.BrowserApp;
import com.midavo.egy.compass.R;

import filter.FilterMode;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import prefs.Preference;

/**
 * The user's settings, each one a preference property over the app's default SharedPreferences.
 * Keys are string resources, shared with the settings screens.
 */
public final class UserPreferences {
    /**
     * The properties handed to the delegates, in the order of the delegate fields.
     */
    public static final KProperty<?>[] DELEGATED_PROPERTIES = {
        property("cookiesEnabled", "getCookiesEnabled()Z"),
        property("filterMode", "getFilterMode()Lfilter/FilterMode;"),
        property("whitelist", "getWhitelist()Ljava/lang/String;"),
        property("searchEngine", "getSearchEngine()I"),
        property("desktopMode", "getDesktopMode()Z"),
        property("darkMode", "getDarkMode()Z"),
        property("filterListUrl", "getFilterListUrl()Ljava/lang/String;"),
        property("translateUrl", "getTranslateUrl()Ljava/lang/String;"),
        property("restoreTabs", "getRestoreTabs()Z"),
        property("screenOrientation", "getScreenOrientation()Ljava/lang/String;"),
    };

    public final Preference<Boolean> cookiesEnabledDelegate;
    /**
     * Stored as the FilterMode's ordinal.
     */
    public final Preference<Integer> filterModeDelegate;
    public final Preference<String> whitelistDelegate;
    /**
     * SearchEngineProvider uses this as an index into its engine list and reads any out-of-range
     * value as 0.
     */
    public final Preference<Integer> searchEngineDelegate;
    public final Preference<Boolean> desktopModeDelegate;
    public final Preference<Boolean> darkModeDelegate;
    public final Preference<String> filterListUrlDelegate;
    public final Preference<String> translateUrlDelegate;
    public final Preference<Boolean> restoreTabsDelegate;
    public final Preference<String> screenOrientationDelegate;

    @SuppressWarnings("unchecked")
    public UserPreferences(SharedPreferences preferences) {
        // Cookies and tab restoring take their defaults from boolean resources, while desktop and
        // dark mode default to a literal false.
        this.cookiesEnabledDelegate = Utilities.createResourcePreference(preferences, R.string.pref_key_cookies, R.bool.pref_default_cookies);
        // The default is FilterMode.NONE's ordinal, so an unset key reads back as NONE.
        this.filterModeDelegate = MaterialUtils.createStringPreference(preferences, R.string.pref_key_filter_mode, FilterMode.NONE.ordinal());
        // An empty default means no host is exempt until one is added.
        this.whitelistDelegate = new StringPreference(preferences, R.string.pref_key_whitelist, "");
        this.searchEngineDelegate = MaterialUtils.createStringPreference(preferences, R.string.pref_key_search_engine, 0);
        this.desktopModeDelegate = Utilities.createStringPreference(preferences, R.string.pref_key_desktop_mode, false);
        this.darkModeDelegate = Utilities.createStringPreference(preferences, R.string.pref_key_dark_mode, false);
        // The int constructor reads the default text from resources once, when this delegate is
        // built.
        this.filterListUrlDelegate = new StringPreference(preferences, R.string.pref_key_filter_list_url, R.string.pref_default_filter_list_url);
        this.translateUrlDelegate = new StringPreference(preferences, R.string.pref_key_translate_url, R.string.pref_default_translate_url);
        this.restoreTabsDelegate = Utilities.createResourcePreference(preferences, R.string.pref_key_restore_tabs, R.bool.pref_default_restore_tabs);
        // Written as text by the portrait/landscape settings screen, so it is kept as text here.
        this.screenOrientationDelegate = new StringPreference(preferences, R.string.pref_key_screen_orientation, R.string.pref_default_screen_orientation);
    }

    public boolean getCookiesEnabled() {
        return this.cookiesEnabledDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    public void setCookiesEnabled(boolean enabled) {
        this.cookiesEnabledDelegate.setValue(this, DELEGATED_PROPERTIES[0], enabled);
    }

    public FilterMode getFilterMode() {
        // The stored int indexes FilterMode.values(), so the meaning of an existing stored value
        // follows the enum's declaration order, and a value past the last constant throws
        // ArrayIndexOutOfBoundsException.
        return FilterMode.values()[this.filterModeDelegate.getValue(this, DELEGATED_PROPERTIES[1])];
    }

    public void setFilterMode(FilterMode mode) {
        // Writes the ordinal, the inverse of getFilterMode.
        this.filterModeDelegate.setValue(this, DELEGATED_PROPERTIES[1], mode.ordinal());
    }

    /**
     * The hosts exempt from filtering, joined by ", "; "" when there are none.
     */
    public String getWhitelist() {
        return this.whitelistDelegate.getValue(this, DELEGATED_PROPERTIES[2]);
    }

    public void setWhitelist(String whitelist) {
        this.whitelistDelegate.setValue(this, DELEGATED_PROPERTIES[2], whitelist);
    }

    /**
     * Index into SearchEngineProvider's engines.
     */
    public int getSearchEngine() {
        return this.searchEngineDelegate.getValue(this, DELEGATED_PROPERTIES[3]);
    }

    public void setSearchEngine(int index) {
        this.searchEngineDelegate.setValue(this, DELEGATED_PROPERTIES[3], index);
    }

    public boolean getDesktopMode() {
        return this.desktopModeDelegate.getValue(this, DELEGATED_PROPERTIES[4]);
    }

    public void setDesktopMode(boolean enabled) {
        this.desktopModeDelegate.setValue(this, DELEGATED_PROPERTIES[4], enabled);
    }

    public boolean getDarkMode() {
        return this.darkModeDelegate.getValue(this, DELEGATED_PROPERTIES[5]);
    }

    public void setDarkMode(boolean enabled) {
        this.darkModeDelegate.setValue(this, DELEGATED_PROPERTIES[5], enabled);
    }

    public String getFilterListUrl() {
        return this.filterListUrlDelegate.getValue(this, DELEGATED_PROPERTIES[6]);
    }

    public void setFilterListUrl(String url) {
        this.filterListUrlDelegate.setValue(this, DELEGATED_PROPERTIES[6], url);
    }

    /**
     * Address of the translation page; the page's URL, encoded, is appended to it.
     */
    public String getTranslateUrl() {
        return this.translateUrlDelegate.getValue(this, DELEGATED_PROPERTIES[7]);
    }

    public void setTranslateUrl(String url) {
        this.translateUrlDelegate.setValue(this, DELEGATED_PROPERTIES[7], url);
    }

    public boolean getRestoreTabs() {
        return this.restoreTabsDelegate.getValue(this, DELEGATED_PROPERTIES[8]);
    }

    public void setRestoreTabs(boolean enabled) {
        this.restoreTabsDelegate.setValue(this, DELEGATED_PROPERTIES[8], enabled);
    }

    /**
     * An ActivityInfo screen-orientation constant, as text.
     */
    public String getScreenOrientation() {
        return this.screenOrientationDelegate.getValue(this, DELEGATED_PROPERTIES[9]);
    }

    /**
     * Builds a Kotlin property reference with UserPreferences as receiver and the given JVM getter
     * signature; StringPreference ignores it and uses only its key.
     */
    private static KProperty<?> property(String name, String signature) {
        return Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, name, signature, 0));
    }

    /**
     * A text preference; Utilities and MaterialUtils build only boolean and int preferences.
     */
    static final class StringPreference implements Preference<String> {
        private final SharedPreferences preferences;
        private final String key;
        private final String defaultValue;

        StringPreference(SharedPreferences preferences, int keyRes, String defaultValue) {
            this.preferences = preferences;
            // The key is resolved once, at construction, from BrowserApp's resources, so the
            // application instance must be available before UserPreferences is built.
            this.key = BrowserApp.Companion.getInstance().getResources().getString(keyRes);
            this.defaultValue = defaultValue;
        }

        StringPreference(SharedPreferences preferences, int keyRes, int defaultRes) {
            // The default text is resolved from its resource here, once, then the other
            // constructor stores it.
            this(preferences, keyRes, BrowserApp.Companion.getInstance().getResources().getString(defaultRes));
        }

        @Override
        public String getValue(Object thisRef, KProperty<?> property) {
            // Returns defaultValue when the key is unset; a value stored under the key as another
            // type makes getString throw ClassCastException.
            return this.preferences.getString(this.key, this.defaultValue);
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, String value) {
            // apply() updates the in-memory map at once and writes to disk in the background, so a
            // following getValue already sees the new text.
            this.preferences.edit().putString(this.key, value).apply();
        }
    }
}
