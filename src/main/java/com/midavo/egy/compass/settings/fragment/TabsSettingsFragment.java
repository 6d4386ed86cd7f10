/*
 * Shows the tab settings screen from its XML resource and binds its restore-tabs switch to the
 * injected user preferences.
 */
package com.midavo.egy.compass.settings.fragment;

import android.os.Bundle;

import com.midavo.egy.compass.R;

import preference.UserPreferences;

/**
 * Tab settings: whether the open tabs come back on the next start.
 */
public final class TabsSettingsFragment extends Hilt_TabsSettingsFragment {
    UserPreferences userPreferences;

    @Override
    public int providePreferencesXmlResource() {
        return R.xml.preference_tabs;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // userPreferences must already be injected here; the switch starts at the stored value and
        // writes each change back through setRestoreTabs.
        this.switchPreference(R.string.pref_key_restore_tabs, this.userPreferences.getRestoreTabs(), this.userPreferences::setRestoreTabs);
    }
}
