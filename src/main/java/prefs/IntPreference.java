/*
 * Reads and writes one int under a fixed key in the given SharedPreferences, ignoring thisRef and
 * property, so the key alone picks the stored value.
 */
package prefs;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/**
 * An int stored under key, defaultValue when unset.
 */
public final class IntPreference implements Preference<Integer> {
    public final String key;
    public final int defaultValue;
    public final SharedPreferences preferences;

    public IntPreference(String key, int defaultValue, SharedPreferences preferences) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.preferences = preferences;
    }

    @Override
    public Integer getValue(Object thisRef, KProperty<?> property) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Integer value) {
        // A null value throws NullPointerException when unboxed; apply() writes to disk in the
        // background.
        preferences.edit().putInt(key, value).apply();
    }
}
