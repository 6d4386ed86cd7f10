package com.midavo.egy.compass.settings.activity;

/**
 * Hilt_SettingsActivity.inject casts its component to this type.
 */
public interface SettingsActivity_GeneratedInjector {
    void injectSettingsActivity(SettingsActivity settingsActivity);
}
