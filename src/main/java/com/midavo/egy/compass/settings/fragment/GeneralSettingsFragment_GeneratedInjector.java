package com.midavo.egy.compass.settings.fragment;

/**
 * Hilt_GeneralSettingsFragment.inject casts its component to this type.
 */
public interface GeneralSettingsFragment_GeneratedInjector {
    void injectGeneralSettingsFragment(GeneralSettingsFragment fragment);
}
