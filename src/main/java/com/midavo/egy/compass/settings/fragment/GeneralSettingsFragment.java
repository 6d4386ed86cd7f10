/*
 * Binds the search engine list and the translation address text field to UserPreferences, taking
 * the list's choices from the injected SearchEngineProvider.
 */
package com.midavo.egy.compass.settings.fragment;

import android.os.Bundle;

import com.midavo.egy.compass.R;

import preference.UserPreferences;

import search.SearchEngineProvider;

/**
 * General settings: the search engine and the translation page.
 */
public final class GeneralSettingsFragment extends Hilt_GeneralSettingsFragment {
    SearchEngineProvider searchEngineProvider;
    UserPreferences userPreferences;

    @Override
    public int providePreferencesXmlResource() {
        return R.xml.preference_general;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // The getters run once here, so the screen starts from the values stored when it was
        // created; the engine names are fetched again on each creation.
        this.listPreference(R.string.pref_key_search_engine, this.searchEngineProvider.getEngineNames(), this.userPreferences.getSearchEngine(), this.userPreferences::setSearchEngine);
        this.textPreference(R.string.pref_key_translate_url, this.userPreferences.getTranslateUrl(), this.userPreferences::setTranslateUrl);
    }
}
