/*
 * Hilt_PrivacySettingsFragment casts its component to this interface to inject the fragment.
 */
package com.midavo.egy.compass.settings.fragment;

public interface PrivacySettingsFragment_GeneratedInjector {
    void injectPrivacySettingsFragment(PrivacySettingsFragment fragment);
}
