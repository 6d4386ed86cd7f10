package com.midavo.egy.compass.settings.fragment;

/**
 * Hilt_DisplaySettingsFragment.inject casts its component to this type.
 */
public interface DisplaySettingsFragment_GeneratedInjector {
    void injectDisplaySettingsFragment(DisplaySettingsFragment fragment);
}
