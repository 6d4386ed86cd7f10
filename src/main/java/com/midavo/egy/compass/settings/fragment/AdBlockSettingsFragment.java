/*
 * A preference screen for ad blocking, filled from the injected UserPreferences, AbpListUpdater
 * and AbpBlockerManager. onCreatePreferences links each preference to a getter and setter through
 * the base-class helpers. The update preference's summary shows the current rule count. The update
 * runs on an IO thread and is held in a CompositeDisposable that onDestroy clears. Clearing rules
 * runs at once on the main thread and refreshes the same summary.
 */
package com.midavo.egy.compass.settings.fragment;

import android.os.Bundle;

import androidx.preference.Preference;

import com.midavo.egy.compass.R;

import filter.FilterMode;

import filters.AbpBlockerManager;
import filters.AbpListUpdater;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import preference.UserPreferences;

/**
 * Ad-block settings: the filter mode, the whitelisted hosts, the filter list's address, updating
 * the list now and clearing the stored rules.
 */
public final class AdBlockSettingsFragment extends Hilt_AdBlockSettingsFragment {
    /**
     * These three fields are set by the members injector before onCreatePreferences uses them.
     */
    UserPreferences userPreferences;
    AbpListUpdater abpListUpdater;
    AbpBlockerManager abpBlockerManager;
    /**
     * Holds pending update downloads so they can be cancelled together.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private SummaryUpdater ruleCountSummary;

    @Override
    public int providePreferencesXmlResource() {
        return R.xml.preference_ad_block;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // The list index is the FilterMode ordinal, so the entry order in the array must match the
        // enum order; for example, choosing index 2 stores FilterMode.values()[2].
        this.listPreference(R.string.pref_key_filter_mode, this.getResources().getTextArray(R.array.settings_filter_modes), this.userPreferences.getFilterMode().ordinal(), index -> this.userPreferences.setFilterMode(FilterMode.values()[index]));
        this.textPreference(R.string.pref_key_whitelist, this.userPreferences.getWhitelist(), this.userPreferences::setWhitelist);
        this.textPreference(R.string.pref_key_filter_list_url, this.userPreferences.getFilterListUrl(), this.userPreferences::setFilterListUrl);
        Preference update = this.actionPreference(R.string.pref_key_update_filters, this::updateFilters);
        // Must exist before the first showRuleCount call, which writes through it.
        this.ruleCountSummary = new SummaryUpdater(update);
        this.showRuleCount(this.abpBlockerManager.getRuleCount());
        // Clears synchronously, then reads the count again so the summary shows the new total.
        this.actionPreference(R.string.pref_key_clear_filters, () -> {
            this.abpBlockerManager.clearRules();
            this.showRuleCount(this.abpBlockerManager.getRuleCount());
        });
    }

    @Override
    public void onDestroy() {
        // clear disposes an update still in progress, so its callback does not touch the destroyed
        // fragment.
        this.subscriptions.clear();
        super.onDestroy();
    }

    /**
     * Downloads the filter list off the main thread, then shows the new rule count.
     */
    void updateFilters() {
        // updateNow returns the new rule count, which becomes the update preference's summary.
        this.subscriptions.add(Single.fromCallable(this.abpListUpdater::updateNow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRuleCount,
                        error -> this.showMessage(this.getString(R.string.settings_filters_update_failed, error.getMessage()))));
    }

    private void showRuleCount(int count) {
        // The plural form is chosen by count, and count is also the format argument; for example,
        // 1 and 5 can give different wording.
        this.ruleCountSummary.updateSummary(this.getResources().getQuantityString(R.plurals.settings_rule_count, count, count));
    }
}
