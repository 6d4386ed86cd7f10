/*
 * Privacy settings screen that binds the cookie switch to UserPreferences and three action entries
 * to clearing history, cookies and the WebView cache. History clearing runs on the database
 * scheduler and reports on the main scheduler; its subscription is kept in a CompositeDisposable
 * that onDestroy clears, so a result arriving after destruction is not shown. Cookie and cache
 * clearing run directly and report at once.
 */
package com.midavo.egy.compass.settings.fragment;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.midavo.egy.compass.R;

import history.HistoryRepository;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import preference.UserPreferences;

import scheduling.WorkScheduler;

/**
 * Privacy settings: cookies on or off (applied by MainActivity through CookieSyncTask), and
 * clearing history, cookies and the cache.
 */
public final class PrivacySettingsFragment extends Hilt_PrivacySettingsFragment {
    HistoryRepository historyRepository;
    UserPreferences userPreferences;
    WorkScheduler databaseScheduler;
    WorkScheduler mainScheduler;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public int providePreferencesXmlResource() {
        return R.xml.preference_privacy;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        this.switchPreference(R.string.pref_key_cookies, this.userPreferences.getCookiesEnabled(), this.userPreferences::setCookiesEnabled);
        this.actionPreference(R.string.pref_key_clear_history, this::clearHistory);
        this.actionPreference(R.string.pref_key_clear_cookies, this::clearCookies);
        this.actionPreference(R.string.pref_key_clear_cache, this::clearCache);
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so no pending history result calls getString on a
        // destroyed fragment.
        this.subscriptions.clear();
        super.onDestroy();
    }

    /**
     * Clears history on the database scheduler and reports on the main scheduler.
     */
    void clearHistory() {
        this.subscriptions.add(Completable.fromAction(this.historyRepository::clearHistory)
                .subscribeOn(this.databaseScheduler)
                .observeOn(this.mainScheduler)
                .subscribe(() -> this.showMessage(this.getString(R.string.settings_history_cleared)),
                        error -> this.showMessage(this.getString(R.string.settings_history_clear_failed))));
    }

    void clearCookies() {
        // With a null callback nothing waits for the removal, so the message below is shown
        // without knowing its result.
        CookieManager.getInstance().removeAllCookies(null);
        this.showMessage(this.getString(R.string.settings_cookies_cleared));
    }

    /**
     * The WebView cache is shared by all WebViews, so a throwaway one clears it.
     */
    void clearCache() {
        // Needs an attached fragment, because requireContext throws otherwise. The view is
        // destroyed right after use.
        WebView webView = new WebView(this.requireContext());
        // Passing true also clears disk files, not just memory.
        webView.clearCache(true);
        webView.destroy();
        this.showMessage(this.getString(R.string.settings_cache_cleared));
    }
}
