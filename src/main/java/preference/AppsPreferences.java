/*
 * Holds one boolean setting, whether links open in other apps, built by
 * Utilities.createStringPreference over the given SharedPreferences with default false. Both
 * accessors go through that delegate, passing this and the single property reference in
 * DELEGATED_PROPERTIES.
 */
package preference;

import android.content.SharedPreferences;

import androidx.activity.Utilities;

import com.midavo.egy.compass.R;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import prefs.Preference;

/**
 * Settings about other apps: whether links that another installed app handles open in that app.
 */
public final class AppsPreferences {
    /**
     * The array has one entry, and both accessors pass index 0.
     */
    public static final KProperty<?>[] DELEGATED_PROPERTIES = {
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppsPreferences.class, "openLinksInApps", "getOpenLinksInApps()Z", 0)),
    };

    public final Preference<Boolean> openLinksInAppsDelegate;

    @SuppressWarnings("unchecked")
    public AppsPreferences(SharedPreferences preferences) {
        this.openLinksInAppsDelegate = Utilities.createStringPreference(preferences, R.string.pref_key_open_links_in_apps, false);
    }

    public boolean getOpenLinksInApps() {
        return this.openLinksInAppsDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    public void setOpenLinksInApps(boolean enabled) {
        this.openLinksInAppsDelegate.setValue(this, DELEGATED_PROPERTIES[0], enabled);
    }
}
