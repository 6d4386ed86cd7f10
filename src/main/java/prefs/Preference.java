package prefs;

import kotlin.properties.ReadWriteProperty;

/**
 * A value kept in SharedPreferences, read and written as a delegated property.
 */
public interface Preference<T> extends ReadWriteProperty<Object, T> {
}
