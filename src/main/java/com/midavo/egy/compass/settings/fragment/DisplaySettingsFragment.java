/*
 * Binds two switches, dark mode and desktop mode, to stored flags in the injected UserPreferences;
 * each binding gets the flag's current value and its setter as a method reference.
 */
package com.midavo.egy.compass.settings.fragment;

import android.os.Bundle;

import com.midavo.egy.compass.R;

import preference.UserPreferences;

/**
 * Display settings: dark page rendering and desktop mode for new tabs.
 */
public final class DisplaySettingsFragment extends Hilt_DisplaySettingsFragment {
    /**
     * Set by DisplaySettingsFragment_MembersInjector during onAttach, before onCreatePreferences
     * reads it.
     */
    UserPreferences userPreferences;

    @Override
    public int providePreferencesXmlResource() {
        return R.xml.preference_display;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        this.switchPreference(R.string.pref_key_dark_mode, this.userPreferences.getDarkMode(), this.userPreferences::setDarkMode);
        this.switchPreference(R.string.pref_key_desktop_mode, this.userPreferences.getDesktopMode(), this.userPreferences::setDesktopMode);
    }
}
