package com.midavo.egy.compass.settings.fragment;

import androidx.preference.Preference;

import checks.NullChecks;

public final class SummaryUpdater {
    private final Preference preference;

    public SummaryUpdater(Preference preference) {
        NullChecks.checkParameterNotNull(preference, "preference");
        this.preference = preference;
    }

    /**
     * Null text is rejected before setSummary, while an empty string passes through unchanged.
     */
    public final void updateSummary(String text) {
        NullChecks.checkParameterNotNull(text, "text");
        this.preference.setSummary(text);
    }
}
