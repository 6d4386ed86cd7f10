/*
 * Reads and writes one boolean under a fixed key in the given SharedPreferences. The thisRef and
 * property arguments are ignored, so the key alone decides which value is read.
 */
package prefs;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/**
 * A boolean stored under key, defaultValue when unset.
 */
public final class BooleanPreference implements Preference<Boolean> {
    public final String key;
    public final boolean defaultValue;
    public final SharedPreferences preferences;

    public BooleanPreference(String key, boolean defaultValue, SharedPreferences preferences) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.preferences = preferences;
    }

    @Override
    public Boolean getValue(Object thisRef, KProperty<?> property) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
        // A null value throws NullPointerException when unboxed; apply() saves to disk in the
        // background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
