/*
 * Robolectric tests of MainActivity's tab handling through its TabsManager. They cover the tabs
 * panel, closing and restoring tabs, and saving tabs across restarts while incognito shows its own
 * single tab. They also cover the dialogs TabWebViewClient raises for form resubmission, SSL
 * errors and non-web links. Each test instance builds one activity and shares its TabsManager.
 * row() lays out the panel's RecyclerView so its holders exist, and idle() runs main-looper work
 * posted by dialog clicks.
 */
package com.midavo.egy.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.midavo.egy.compass.browser.TabsManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tabs.BrowserTab;
import tabs.TabListAdapter;
import tabs.TabWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final TabsManager tabs = activity.tabsManager;

    private List<String> urls() {
        List<String> urls = new ArrayList<>();
        for (BrowserTab tab : tabs.tabs) {
            urls.add(tab.getUrl());
        }
        return urls;
    }

    /** Lays out the panel's tab list and returns the row at position. */
    private TabListAdapter.Holder row(int position) {
        RecyclerView list = activity.tabsPanelBinding.tabsList;
        // Without measure and layout the RecyclerView has no holders; 480 by 2000 pixels fits
        // every row used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return (TabListAdapter.Holder) list.findViewHolderForAdapterPosition(position);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void panelOpensSwitchesClosesOthersAndRestoresTabs() {
        // The tabs button opens the panel as a fully expanded bottom sheet.
        activity.binding.toolbarLayout.tabsButton.performClick();
        idle();
        assertTrue(activity.tabsDialog.isShowing());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.tabsDialog.getBehavior().getState());
        activity.onUrlEntered("one.test");
        activity.tabsPanelBinding.newTabButton.performClick();
        activity.onUrlEntered("two.test");
        activity.tabsPanelBinding.newTabButton.performClick();
        activity.onUrlEntered("three.test");
        assertEquals(List.of("http://one.test", "http://two.test", "http://three.test"), urls());

        TabListAdapter.Holder first = row(0);
        assertEquals("http://one.test", first.title.getText().toString());
        // Tapping a row switches to that tab, marks only its row as activated and puts its URL in
        // the search field.
        first.itemView.performClick();
        assertSame(tabs.tabs.get(0), tabs.currentTab);
        assertTrue(row(0).itemView.isActivated());
        assertFalse(row(2).itemView.isActivated());
        assertEquals("http://one.test", activity.searchBinding.searchView.getText().toString());

        activity.tabsBinding.closeOthersButton.performClick();
        assertEquals(List.of("http://one.test"), urls());
        // Restore brings back the newest closed tab, three, and restore-all then adds two and
        // makes it current.
        activity.tabsPanelBinding.restoreTabButton.performClick();
        assertEquals(List.of("http://one.test", "http://three.test"), urls());
        activity.tabsPanelBinding.restoreAllButton.performClick();
        assertEquals(List.of("http://one.test", "http://three.test", "http://two.test"), urls());
        assertEquals("http://two.test", tabs.currentTab.getUrl());
    }

    @Test
    public void closingPicksANeighbourAndRestoreReopensNewestFirstUntilEmpty() {
        activity.onUrlEntered("a.test");
        BrowserTab a = tabs.currentTab;
        BrowserTab b = tabs.newTab("http://b.test/");
        BrowserTab c = tabs.newTab("http://c.test/");
        tabs.switchTo(b);
        // Closing the current tab b switches to its following neighbour c.
        row(1).close.performClick();
        assertSame(c, tabs.currentTab);
        // Closing a tab that is not current leaves the current tab alone.
        tabs.closeTab(a);
        assertSame(c, tabs.currentTab);
        tabs.switchTo(tabs.newTab("http://d.test/"));
        // Closing the last tab d falls back to the one before it, c.
        tabs.closeTab(tabs.currentTab);
        assertSame(c, tabs.currentTab);
        tabs.closeTab(c);
        assertEquals(1, tabs.tabs.size());
        // Closing the only tab leaves a single new tab on a file: page rather than an empty list.
        assertTrue(tabs.currentTab.getUrl().startsWith("file:"));

        // Tabs were closed in the order b, a, d, c, so the newest closed tab, c, comes back first.
        assertTrue(tabs.restoreTab());
        assertEquals("http://c.test/", tabs.currentTab.getUrl());
        tabs.restoreAllTabs();
        // Restore-all reopens the rest newest first: d, a, b, after the start tab and c.
        assertEquals(List.of("http://d.test/", "http://a.test", "http://b.test/"), urls().subList(2, 5));
        // With nothing left to restore, restoreTab returns false and the restore-all button
        // changes nothing.
        assertFalse(tabs.restoreTab());
        activity.tabsPanelBinding.restoreAllButton.performClick();
        assertEquals(5, tabs.tabs.size());
    }

    @Test
    public void savedTabsComeBackOnTheNextStartButNotInIncognito() {
        activity.onUrlEntered("a.test");
        tabs.newTab("http://b.test/");
        tabs.newTab("http://c.test/");
        tabs.switchTo(tabs.tabs.get(1));
        tabs.tabs.get(1).title = "Bee";
        // Destroying the main screen saves its tabs, including the current tab and the changed
        // title.
        controller.pause().stop().destroy();

        ActivityController<IncognitoActivity> incognito = Robolectric.buildActivity(IncognitoActivity.class).setup();
        // Incognito uses the same TabsManager but shows only one start tab in it.
        assertEquals(1, tabs.tabs.size());
        assertTrue(tabs.currentTab.getUrl().startsWith("file:"));
        incognito.pause().stop().destroy();

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The next main screen gets the same manager back and refills it with the saved tabs,
        // current tab and title.
        assertSame(tabs, next.tabsManager);
        assertEquals(List.of("http://a.test", "http://b.test/", "http://c.test/"), urls());
        assertSame(tabs.tabs.get(1), tabs.currentTab);
        assertEquals("Bee", tabs.currentTab.getTitle());
    }

    @Test
    public void pageDialogsResendOrNotStopWarningAndConfirmLeavingForAnotherApp() {
        BrowserTab tab = tabs.currentTab;
        TabWebViewClient client = tab.client;
        // Form resubmission: No sends the dontResend message, Yes the resend one.
        List<String> sent = new ArrayList<>();
        Handler target = new Handler(Looper.getMainLooper());
        // Each message runs its callback on the main handler when the client sends it, and idle()
        // then runs it.
        client.onFormResubmission(tab.webView, Message.obtain(target, () -> sent.add("no")), Message.obtain(target, () -> sent.add("resend")));
        click(client, DialogInterface.BUTTON_NEGATIVE);
        client.onFormResubmission(tab.webView, Message.obtain(target, () -> sent.add("no")), Message.obtain(target, () -> sent.add("resend")));
        click(client, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("no", "resend"), sent);

        // SSL warning: No, Back and "don't show again" cancel once; the last stops it, and later
        // errors are cancelled without asking.
        List<String> ssl = new ArrayList<>();
        // Records which SSL answer the client gives instead of acting on it.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                ssl.add("proceed");
            }

            @Override
            public void cancel() {
                ssl.add("cancel");
            }
        };
        SslError error = new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("bad.test", "", "", ""), "https://bad.test/");
        client.onReceivedSslError(tab.webView, handler, error);
        click(client, DialogInterface.BUTTON_POSITIVE);
        client.onReceivedSslError(tab.webView, handler, error);
        click(client, DialogInterface.BUTTON_NEGATIVE);
        client.onReceivedSslError(tab.webView, handler, error);
        // Dismissing with back counts as cancel, just like No.
        client.activeDialog.onBackPressed();
        idle();
        assertEquals(List.of("proceed", "cancel", "cancel"), ssl);
        client.onReceivedSslError(tab.webView, handler, error);
        // The neutral "don't show again" button cancels, closes the dialog and stores false under
        // SSL_WARNING_KEY.
        click(client, DialogInterface.BUTTON_NEUTRAL);
        assertNull(client.activeDialog);
        assertFalse(client.preferences.getBoolean(TabWebViewClient.SSL_WARNING_KEY, true));
        // With the warning off, later errors are cancelled at once and no dialog opens.
        client.onReceivedSslError(tab.webView, handler, error);
        assertNull(client.activeDialog);
        assertEquals(List.of("proceed", "cancel", "cancel", "cancel", "cancel"), ssl);

        // Web addresses stay in the tab; others open another app once the user confirms.
        assertFalse(client.shouldOverrideUrlLoading(tab.webView, request("https://web.test/")));
        assertTrue(client.shouldOverrideUrlLoading(tab.webView, request("mailto:me@web.test")));
        // A non-web link starts nothing until the user confirms, after which it opens as
        // ACTION_VIEW with the link as data.
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(client, DialogInterface.BUTTON_POSITIVE);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("mailto:me@web.test", open.getDataString());
    }

    private static void click(TabWebViewClient client, int button) {
        ((AlertDialog) client.activeDialog).getButton(button).performClick();
        idle();
    }

    private WebResourceRequest request(String url) {
        // The proxy answers every WebResourceRequest call with Uri.parse(url), which is what
        // getUrl() returns; a call expecting another type would get a ClassCastException.
        return (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }
}
