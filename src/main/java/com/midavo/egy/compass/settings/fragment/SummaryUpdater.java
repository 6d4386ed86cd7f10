/*
 * Holds one Preference and replaces its summary with given text. The constructor and updateSummary
 * both reject null arguments through NullChecks.
 */
package com.midavo.egy.compass.settings.fragment;

import androidx.preference.Preference;

import app.util.NullChecks;

public final class SummaryUpdater {
    private final Preference preference;

    public SummaryUpdater(Preference preference) {
        NullChecks.checkParameter(preference, "preference");
        this.preference = preference;
    }

    public final void updateSummary(String text) {
        NullChecks.checkParameter(text, "text");
        this.preference.setSummary(text);
    }
}
