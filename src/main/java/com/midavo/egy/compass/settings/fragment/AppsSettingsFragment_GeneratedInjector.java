package com.midavo.egy.compass.settings.fragment;

/**
 * Hilt_AppsSettingsFragment.inject casts its component to this type.
 */
public interface AppsSettingsFragment_GeneratedInjector {
    void injectAppsSettingsFragment(AppsSettingsFragment fragment);
}
