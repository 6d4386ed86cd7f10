/*
 * Exercises MainActivity's overflow menu: copy, share, find in page, whitelist toggling, new tab,
 * the guard against reopening right after closing, and the long-press script dialog.
 * FindingWebView replaces the find calls of every WebView in these tests and logs them in order. A
 * test reads that log back through Shadow.extract. menu() waits out the guard before each opening,
 * so successive openings within one test all succeed.
 */
package com.midavo.egy.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import app.ui.bindings.BrowserMenuBinding;

import com.midavo.egy.compass.view.CodeView;

import filter.FilterMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import preference.UserPreferences;

import tabs.BrowserTab;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserMenuTest.FindingWebView.class)
public class BrowserMenuTest {
    /** Records the find-in-page calls, which Robolectric's web view ignores. */
    @Implements(WebView.class)
    public static class FindingWebView extends ShadowWebView {
        /**
         * Each shadowed web view keeps its own log, in call order.
         */
        final List<String> finds = new ArrayList<>();

        @Implementation
        protected void findAllAsync(String find) {
            finds.add(find);
        }

        @Implementation
        protected void findNext(boolean forward) {
            finds.add(forward ? "next" : "back");
        }

        @Implementation
        protected void clearMatches() {
            finds.add("clear");
        }
    }

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final UserPreferences preferences = activity.getUserPreferences();

    private BrowserTab tab() {
        return activity.tabsManager.currentTab;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void tapMenuButton() {
        activity.binding.toolbarLayout.menuButton.performClick();
    }

    /** Waits out the reopen guard, taps the menu button and returns the open menu. */
    private BrowserMenuBinding menu() {
        // Advances the main looper's clock by 250 ms, so even a menu closed just before can open
        // again.
        idle(250);
        tapMenuButton();
        assertTrue(activity.menuHandler.popup.isShowing());
        return activity.menuHandler.menuBinding;
    }

    @Test
    public void menuItemsOpenATabCopyShareFindAndToggleTheWhitelist() {
        activity.onUrlEntered("https://news.test/a");
        BrowserTab tab = tab();
        menu().menuItemCopyLink.performClick();
        // Running an item closes the popup.
        assertFalse(activity.menuHandler.popup.isShowing());
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("https://news.test/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        menu().menuItemShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries the link as its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://news.test/a", send.getStringExtra(Intent.EXTRA_TEXT));

        menu().menuItemFind.performClick();
        View bar = activity.findBarBinding.getRoot();
        assertEquals(View.VISIBLE, bar.getVisibility());
        activity.findBarBinding.queryText.setText("fox");
        activity.findBarBinding.nextButton.performClick();
        activity.findBarBinding.backButton.performClick();
        activity.findBarBinding.quitButton.performClick();
        // Closing the bar logs a clear followed by an empty search.
        assertEquals(List.of("fox", "next", "back", "clear", ""), ((FindingWebView) Shadow.extract(tab.webView)).finds);
        assertEquals(View.GONE, bar.getVisibility());

        preferences.setFilterMode(FilterMode.WHITELIST);
        BrowserMenuBinding menu = menu();
        // In whitelist mode the item is checked while the current host is not on the list.
        assertTrue(menu.menuItemAdBlock.isChecked());
        // The tap adds news.test to the whitelist and reloads the tab once.
        menu.menuItemAdBlock.performClick();
        assertEquals("news.test", preferences.getWhitelist());
        assertEquals(1, shadowOf(tab.webView).getReloadInvocations());
        menu = menu();
        assertFalse(menu.menuItemAdBlock.isChecked());

        // The new tab opens a local start page and becomes current.
        menu.menuItemNewTab.performClick();
        assertEquals(2, activity.tabsManager.tabs.size());
        assertNotSame(tab, tab());
        assertTrue(tab().getUrl().startsWith("file:"));
    }

    @Test
    public void menuButtonDoesNotReopenTheMenuWithin250msOfItsClosing() {
        menu();
        PopupWindow popup = activity.menuHandler.popup;
        // The guard counts from this closing: a tap 249 ms later is ignored and the same popup
        // stays hidden, while one more millisecond lets the tap open it.
        popup.dismiss();
        idle(249);
        tapMenuButton();
        assertSame(popup, activity.menuHandler.popup);
        assertFalse(popup.isShowing());
        idle(1);
        tapMenuButton();
        assertTrue(activity.menuHandler.popup.isShowing());
    }

    @Test
    public void adBlockItemAddsAndRemovesTheHostOrTurnsWhitelistFilteringOn() {
        activity.onUrlEntered("https://news.test/a");
        preferences.setWhitelist("old.test");
        // When filtering is not yet in whitelist mode, the item switches the mode on and leaves
        // the list untouched.
        activity.executeMenuAction(R.id.menuItemAdBlock);
        assertEquals(FilterMode.WHITELIST, preferences.getFilterMode());
        assertEquals("old.test", preferences.getWhitelist());

        String[] lists = {"", "news.test", "old.test", "old.test, news.test", "old.test"};
        // The loop takes pairs at even indices. An empty list gains news.test and then loses it.
        // For old.test, news.test is appended after a comma and space, and removing it restores
        // old.test.
        for (int i = 0; i + 1 < lists.length; i += 2) {
            preferences.setWhitelist(lists[i]);
            activity.executeMenuAction(R.id.menuItemAdBlock);
            assertEquals(lists[i + 1], preferences.getWhitelist());
            activity.executeMenuAction(R.id.menuItemAdBlock);
            assertEquals(lists[i], preferences.getWhitelist());
        }
        // Removing the first entry leaves no separator, and hosts that hold its name stay whole.
        preferences.setWhitelist("news.test, mynews.test, news.test.org");
        activity.executeMenuAction(R.id.menuItemAdBlock);
        assertEquals("mynews.test, news.test.org", preferences.getWhitelist());
        // One reload per executeMenuAction call: the mode switch, the four toggles in the loop and
        // the final removal.
        assertEquals(6, shadowOf(tab().webView).getReloadInvocations());
    }

    @Test
    public void inspectRunsTheTypedScriptOnOkAndNothingOnCancel() {
        // A long press on the menu button opens the script dialog.
        activity.binding.toolbarLayout.menuButton.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CodeView) dialog.findViewById(R.id.dialog_multi_line)).setText("document.title = 'x';");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs the tasks already due, including the posted script load.
        idle(0);
        // The typed code is wrapped in an immediately invoked function inside a javascript: URL.
        String ran = "javascript:(function() {document.title = 'x';})()";
        assertEquals(ran, shadowOf(tab().webView).getLastLoadedUrl());

        activity.binding.toolbarLayout.menuButton.performLongClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CodeView) dialog.findViewById(R.id.dialog_multi_line)).setText("alert(1);");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without loading anything, so the last URL is still the earlier
        // script.
        assertEquals(ran, shadowOf(tab().webView).getLastLoadedUrl());
    }
}
