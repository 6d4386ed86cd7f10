package com.midavo.egy.compass.browser;

import android.app.Application;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import preference.UserPreferences;

import tabs.BrowserTab;
import tabs.TabEntry;
import tabs.TabStore;

/**
 * The open tabs of the browser screen that is attached now, the current one, and a stack of
 * recently closed tabs. An incognito screen's tabs are never saved or restored.
 */
public final class TabsManager {
    public final Application application;
    public final TabStore tabStore;
    public final UserPreferences userPreferences;
    public final List<BrowserTab> tabs = new ArrayList<>();
    /**
     * Recently closed tabs, the last closed on top.
     */
    public final ArrayDeque<TabEntry> closedTabs = new ArrayDeque<>();
    public BrowserTab currentTab;
    public BrowserActivity activity;

    public TabsManager(Application application, TabStore tabStore, UserPreferences userPreferences) {
        this.application = application;
        this.tabStore = tabStore;
        this.userPreferences = userPreferences;
    }

    /**
     * Makes activity the owner of the tabs. The tabs of an earlier screen are saved (unless it was
     * incognito) and dropped; a normal screen gets the saved tabs back, else one start-page tab.
     */
    public void attach(BrowserActivity activity) {
        if (this.activity == activity) {
            return;
        }
        if (this.activity != null) {
            saveState();
        }
        for (BrowserTab tab : tabs) {
            tab.destroy();
        }
        tabs.clear();
        closedTabs.clear();
        currentTab = null;
        this.activity = activity;
        List<TabEntry> saved = activity.isIncognito() || !userPreferences.getRestoreTabs() ? new ArrayList<>() : tabStore.restore();
        if (saved.isEmpty()) {
            newTab(null);
        } else {
            replaceTabs(saved, tabStore.restoreCurrent());
        }
    }

    /**
     * Drops activity's tabs when it is destroyed while it still owns them.
     */
    public void detach(BrowserActivity activity) {
        if (this.activity != activity) {
            return;
        }
        saveState();
        for (BrowserTab tab : tabs) {
            tab.destroy();
        }
        tabs.clear();
        currentTab = null;
        this.activity = null;
    }

    /**
     * Opens a tab at the end of the list and makes it current. A null url opens the start page.
     */
    public BrowserTab newTab(String url) {
        BrowserTab tab = new BrowserTab(activity, null);
        tabs.add(tab);
        tab.loadUrl(url != null ? url : activity.startPageBuilder.buildPage());
        switchTo(tab);
        return tab;
    }

    public void switchTo(BrowserTab tab) {
        currentTab = tab;
        activity.showTab(tab);
        saveState();
    }

    /**
     * Closes tab and remembers it for restore. Closing the current tab makes the tab to its right
     * current, or the one to its left when it was the last; closing the only tab opens a new one.
     */
    public void closeTab(BrowserTab tab) {
        int index = tabs.indexOf(tab);
        if (index < 0) {
            return;
        }
        closedTabs.push(tab.toEntry());
        tabs.remove(index);
        tab.destroy();
        if (tabs.isEmpty()) {
            newTab(null);
        } else if (tab == currentTab) {
            switchTo(tabs.get(Math.min(index, tabs.size() - 1)));
        } else {
            activity.onTabsChanged();
            saveState();
        }
    }

    public void closeOtherTabs() {
        for (BrowserTab tab : new ArrayList<>(tabs)) {
            if (tab != currentTab) {
                closeTab(tab);
            }
        }
    }

    /**
     * Reopens the last closed tab; false when none is left.
     */
    public boolean restoreTab() {
        TabEntry entry = closedTabs.poll();
        if (entry == null) {
            return false;
        }
        newTab(entry.url());
        return true;
    }

    /**
     * Reopens every closed tab, the most recently closed first.
     */
    public void restoreAllTabs() {
        while (restoreTab()) {
            // each pass reopens one tab
        }
    }

    /**
     * Replaces all open tabs with entries (a session or the saved tabs), selecting current.
     */
    public void replaceTabs(List<TabEntry> entries, int current) {
        for (BrowserTab tab : tabs) {
            tab.destroy();
        }
        tabs.clear();
        currentTab = null;
        if (entries.isEmpty()) {
            newTab(null);
            return;
        }
        for (TabEntry entry : entries) {
            BrowserTab tab = new BrowserTab(activity, entry.title());
            tabs.add(tab);
            tab.loadUrl(entry.url());
        }
        switchTo(tabs.get(Math.max(0, Math.min(current, tabs.size() - 1))));
    }

    public List<TabEntry> toEntries() {
        List<TabEntry> entries = new ArrayList<>();
        for (BrowserTab tab : tabs) {
            entries.add(tab.toEntry());
        }
        return entries;
    }

    /**
     * Saves the open tabs, except those of an incognito screen.
     */
    public void saveState() {
        if (activity != null && !activity.isIncognito()) {
            tabStore.save(toEntries(), tabs.indexOf(currentTab));
        }
    }
}
