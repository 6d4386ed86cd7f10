/*
 * Binds the apps screen's switch to the stored open-links-in-apps flag, using the preferences
 * object the Hilt base class injects during onAttach.
 */
package com.midavo.egy.compass.settings.fragment;

import android.os.Bundle;

import com.midavo.egy.compass.R;

import preference.AppsPreferences;

/**
 * Settings about other apps.
 */
public final class AppsSettingsFragment extends Hilt_AppsSettingsFragment {
    /**
     * Package-private so AppsSettingsFragment_MembersInjector can assign it; null until onAttach
     * injects.
     */
    AppsPreferences aPreferences;

    @Override
    public int providePreferencesXmlResource() {
        return R.xml.preference_apps;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        this.switchPreference(R.string.pref_key_open_links_in_apps, this.aPreferences.getOpenLinksInApps(), this.aPreferences::setOpenLinksInApps);
    }
}
