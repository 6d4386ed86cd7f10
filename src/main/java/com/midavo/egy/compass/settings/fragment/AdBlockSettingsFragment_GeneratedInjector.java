package com.midavo.egy.compass.settings.fragment;

/**
 * Hilt_AdBlockSettingsFragment.inject casts its component to this type.
 */
public interface AdBlockSettingsFragment_GeneratedInjector {
    void injectAdBlockSettingsFragment(AdBlockSettingsFragment fragment);
}
