/*
 * Hilt_TabsSettingsFragment casts its component to this interface to inject the fragment.
 */
package com.midavo.egy.compass.settings.fragment;

public interface TabsSettingsFragment_GeneratedInjector {
    void injectTabsSettingsFragment(TabsSettingsFragment fragment);
}
