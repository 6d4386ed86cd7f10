/*
 * Checks startup under Robolectric: the application class and default uncaught-exception handler
 * in place, a launch intent that targets MainActivity, and every listed injected field of
 * BrowserActivity filled after setup. It also checks that one tab opens on a local start page
 * shown in the address field, and that the toolbar lays out without overlap.
 */
package com.midavo.egy.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import app.injection.ExitingExceptionHandler;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensTheBrowserScreenWithItsFieldsInjected() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof BrowserApp);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExitingExceptionHandler);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Each name is read by reflection with getField, so it must be a public field of
        // BrowserActivity or getField throws NoSuchFieldException. The name is the assertion
        // message and identifies a field that stayed null.
        for (String field : new String[] {"bookmarkRepository", "historyRepository", "preferencesManager", "searchEngineProvider",
                "requestInterceptor", "networkHelper", "rulesRepository", "dialogBuilder", "databaseScheduler", "mainScheduler",
                "startPageBuilder", "bookmarkPageBuilder", "historyPageBuilder", "tabStore", "sessionStore", "appDefaults", "logger",
                "menuHandler", "backgroundScheduler", "downloadPageBuilder", "tabsManager", "searchSuggestions"}) {
            assertNotNull(field, BrowserActivity.class.getField(field).get(activity));
        }
        // A fresh start opens exactly one tab.
        assertEquals(1, activity.tabsManager.tabs.size());
        String startPage = activity.tabsManager.currentTab.getUrl();
        // The start page is a local HTML file, so its URL begins with file: and ends with .html;
        // the URL itself is the failure message.
        assertTrue(startPage, startPage.startsWith("file:") && startPage.endsWith(".html"));
        assertEquals(startPage, activity.searchBinding.searchView.getText().toString());
        // After layout the address field ends where the toolbar's buttons begin.
        int[] field = new int[2];
        int[] tabsButton = new int[2];
        activity.searchBinding.searchView.getLocationInWindow(field);
        activity.findViewById(R.id.tabs_button).getLocationInWindow(tabsButton);
        // The tabsButton[0] > 0 check rules out a layout that never ran, where both positions are
        // zero and the width test could pass.
        assertTrue(tabsButton[0] > 0 && field[0] + activity.searchBinding.searchView.getWidth() <= tabsButton[0]);
    }
}
