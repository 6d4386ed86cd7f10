/*
 * Robolectric tests of the settings screens and what they change. The first test opens each of the
 * eight screens from the settings list and changes the search engine, dark mode, cookies and
 * orientation. It then checks that MainActivity follows those changes after a restart, and
 * exports, deletes, re-imports and clears bookmarks, history, cookies and cache. The other tests
 * check the Netscape and legacy bookmark importers directly, the legacy import's failure path, and
 * the summaries for the translate URL and for the filter rule count fetched from a local
 * HttpServer. open() builds one SettingsActivity lazily and reuses it. settle() follows each
 * interaction so main-looper and database-scheduler work finish before assertions.
 */
package com.midavo.egy.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.ListView;

import androidx.activity.Helpers;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.injection.AppComponent;

import bookmark.Bookmark;

import bookmarks.BookmarkRepository;
import bookmarks.LegacyBookmarkImporter;
import bookmarks.NetscapeBookmarkFormatImporter;

import com.midavo.egy.compass.settings.activity.SettingsActivity;
import com.midavo.egy.compass.settings.fragment.*;
import com.sun.net.httpserver.HttpServer;

import history.HistoryRepository;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import preference.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A top-level A, then a News folder holding N1, a nested Tech folder with an untitled entry,
     * N2 and an anchor with no HREF, then a top-level B. The importer test expects five entries
     * from it.
     */
    private static final String NETSCAPE = "<!DOCTYPE NETSCAPE-Bookmark-file-1>\n<TITLE>Bookmarks</TITLE><H1>Bookmarks</H1>\n<DL><p>\n"
            + "<DT><A HREF=\"https://a.example/\">A</A>\n<DT><H3>News</H3>\n<DL><p>\n  <DT><A HREF=\"https://n1.example/\">N1</A>\n"
            + "  <DT><H3>Tech</H3>\n  <DL><p>\n    <DT><A HREF=\"https://t.example/\"></A>\n  </DL><p>\n"
            + "  <DT><A HREF=\"https://n2.example/\">N2</A>\n  <DT><A>no address</A>\n</DL><p>\n<DT><A HREF=\"https://b.example/\">B</A>\n</DL>\n";
    private final AppComponent component = (AppComponent) ((BrowserApp) RuntimeEnvironment.getApplication()).generatedComponent();
    private final UserPreferences userPreferences = component.userPreferencesProvider.get();
    /**
     * Null until the first open() builds the activity.
     */
    private ActivityController<SettingsActivity> settings;

    @Test
    public void eachScreenOpensAndTheBrowserFollowsItsSettings() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The list order of the screens, so position 3 is privacy, 4 import/export, 5 ad blocking
        // and 7 orientation in the calls below.
        Class<?>[] screens = {GeneralSettingsFragment.class, DisplaySettingsFragment.class, TabsSettingsFragment.class, PrivacySettingsFragment.class,
                ImportExportSettingsFragment.class, AdBlockSettingsFragment.class, AppsSettingsFragment.class, PortraitLandscapeSettingsFragment.class};
        for (int i = 0; i < screens.length; i++) {
            AbstractSettingsFragment screen = open(i);
            assertEquals(screens[i], screen.getClass());
            assertTrue(screen.getPreferenceScreen().getPreferenceCount() > 0);
        }

        ListPreference engine = open(0).findPreference("search_engine");
        assertEquals("Google", engine.getSummary());
        // Item 2 of the engine list is the one the summary then shows as DuckDuckGo.
        choose(engine, 2);
        assertEquals("DuckDuckGo", engine.getSummary());
        click(open(1), "dark_mode");
        click(open(3), "cookies");
        choose(open(7).findPreference("screen_orientation"), 2);
        // Back from a screen returns to the settings list, which must be visible again.
        settings.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, list().getVisibility());
        // The main screen is cycled through stop and restart before its behaviour is checked.
        main.pause().stop().restart().start().resume();
        main.get().onUrlEntered("red fox");
        // Text that is not an address becomes a search on the chosen engine, with the space
        // encoded as "+".
        assertEquals("https://duckduckgo.com/?q=red+fox", shadowOf(main.get().tabsManager.currentTab.webView).getLastLoadedUrl());
        assertEquals(WebSettings.FORCE_DARK_ON, main.get().tabsManager.currentTab.webView.getSettings().getForceDark());
        assertFalse(CookieManager.getInstance().acceptCookie());
        assertEquals(0, main.get().getRequestedOrientation());

        BookmarkRepository bookmarks = component.bookmarkRepositoryProvider.get();
        // Two entries: A at position 0 with no folder, and W at position 1 in Work.
        bookmarks.addBookmarkList(List.of(entry("https://a.example/", "A", 0, ""), entry("https://w.example/", "W", 1, "Work")));
        List<String> saved = describe(bookmarks.getAllBookmarks());
        AbstractSettingsFragment importExport = open(4);
        click(importExport, "export_bookmarks");
        // The export reports its file path in the toast, and the path is taken from there.
        File exported = new File(ShadowToast.getTextOfLatestToast().replace("Bookmarks exported to ", ""));
        bookmarks.deleteBookmark("https://a.example/");
        bookmarks.deleteBookmark("https://w.example/");
        // Re-importing the exported file restores both entries unchanged in URL, title, position
        // and folder.
        pick(importExport, "import_legacy", exported);
        assertEquals("2 bookmarks imported", ShadowToast.getTextOfLatestToast());
        assertEquals(saved, describe(bookmarks.getAllBookmarks()));
        pick(importExport, "import_netscape", write(NETSCAPE));
        // The parser yields five entries from NETSCAPE, but four are reported and the total goes
        // from the two already stored to six.
        assertEquals("4 bookmarks imported", ShadowToast.getTextOfLatestToast());
        assertEquals(6, bookmarks.getAllBookmarks().size());

        HistoryRepository history = component.historyRepositoryProvider.get();
        history.visitHistoryEntry("https://h.example/", "H");
        // A cookie is set first so that clearing cookies has something to remove.
        CookieManager.getInstance().setCookie("https://h.example/", "a=1");
        assertEquals("a=1", CookieManager.getInstance().getCookie("https://h.example/"));
        AbstractSettingsFragment privacy = open(3);
        click(privacy, "clear_history");
        assertEquals("History cleared", ShadowToast.getTextOfLatestToast());
        assertTrue(history.lastHundredVisitedEntries().isEmpty());
        click(privacy, "clear_cookies");
        assertEquals(null, CookieManager.getInstance().getCookie("https://h.example/"));
        click(privacy, "clear_cache");
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void netscapeImporterReadsEntriesIntoTheirInnermostFolder() throws Exception {
        // Positions count within each folder: A 0 and B 1 at the top, N1 0 and N2 1 in News, and
        // the Tech entry 0 under Tech alone.
        List<Bookmark.Entry> entries = new NetscapeBookmarkFormatImporter().importBookmarks(new ByteArrayInputStream(NETSCAPE.getBytes(StandardCharsets.UTF_8)));
        // An entry without a title takes its address; an anchor without an address is skipped.
        assertEquals(List.of("https://a.example/|A|0|", "https://n1.example/|N1|0|folder://News", "https://t.example/|https://t.example/|0|folder://Tech",
                "https://n2.example/|N2|1|folder://News", "https://b.example/|B|1|"), describe(entries));
    }

    @Test
    public void legacyFormatRoundTripsAndABadLineFailsTheImportWithALog() throws Exception {
        LegacyBookmarkImporter importer = new LegacyBookmarkImporter();
        // Quotes, a newline, non-ASCII letters, an empty title and a non-ASCII folder name check
        // that export escapes and import restores them.
        List<Bookmark.Entry> entries = List.of(entry("https://a.example/?q=\"x\"", "Tïtle\nwith \"quotes\"", 3, ""), entry("https://b.example/", "", 0, "Wörk"));
        String text = importer.export(entries);
        // Two entries give two lines, so the newline inside the title was escaped.
        assertEquals(2, text.split("\n").length);
        // A trailing blank line with spaces must be skipped on import.
        text += "\n  \n";
        assertEquals(describe(entries), describe(importer.importBookmarks(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)))));

        // One unparsable line fails the whole import: nothing is stored, not even the two good
        // lines before it, and the error is logged.
        pick(open(4), "import_legacy", write(text + "not json\n"));
        assertEquals("Bookmark import failed", ShadowToast.getTextOfLatestToast());
        assertTrue(component.bookmarkRepositoryProvider.get().getAllBookmarks().isEmpty());
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("ImportExportSettings").get(0);
        assertTrue(logged.type == Log.ERROR && logged.throwable instanceof IllegalArgumentException);
    }

    @Test
    public void summariesFollowTextEditsAndTheFilterRuleCount() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.txt", exchange -> {
            // Four lines: a comment, a blocking rule, an exception rule and an element-hiding
            // rule. The summary is expected to read 2 rules.
            byte[] body = "! comment\n||ads.example^\n@@||ok.example^\nexample.com##.banner\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Preference translate = open(0).findPreference("translate_url");
            assertEquals("https://translate.google.com/translate?u=", translate.getSummary());
            // What the text dialog does on OK.
            translate.callChangeListener("https://tr.example/?u=");
            assertEquals("https://tr.example/?u=", translate.getSummary());
            assertEquals("https://tr.example/?u=", userPreferences.getTranslateUrl());

            // The list URL is set before the screen opens so that the update fetches from the
            // local server.
            userPreferences.setFilterListUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/list.txt");
            AbstractSettingsFragment adBlock = open(5);
            Preference update = adBlock.findPreference("update_filters");
            assertEquals("0 rules", update.getSummary());
            click(adBlock, "update_filters");
            // The download is asynchronous, so this polls for up to five seconds while idling the
            // main looper.
            for (long end = System.currentTimeMillis() + 5000; "0 rules".contentEquals(update.getSummary()) && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("2 rules", update.getSummary());
            click(adBlock, "clear_filters");
            assertEquals("0 rules", update.getSummary());
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0);
        }
    }

    /** Shows the screen at position of the list, going back to the list first. */
    @SuppressWarnings("unchecked")
    private <T extends AbstractSettingsFragment> T open(int position) throws Exception {
        if (settings == null) {
            settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        } else if (settings.get().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            settings.get().getOnBackPressedDispatcher().onBackPressed();
            settle();
        }
        // The item id passed is the position itself, and no view is needed.
        list().performItemClick(null, position, position);
        settle();
        // The caller's type is trusted for this unchecked cast of the fragment now in the
        // container.
        return (T) settings.get().getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    private ListView list() {
        // The settings list is the container's first child while no screen is shown.
        return (ListView) ((ViewGroup) settings.get().findViewById(R.id.settings_container)).getChildAt(0);
    }

    private void choose(ListPreference preference, int index) throws Exception {
        preference.performClick();
        settle();
        // androidx.preference shows a preference's dialog fragment under this tag; the assertion
        // checks that the custom list dialog is used.
        DialogFragment dialog = (DialogFragment) settings.get().getSupportFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        assertTrue(dialog instanceof MaterialListPreferenceDialogFragment);
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, index, index);
        settle();
    }

    private void click(AbstractSettingsFragment screen, String key) throws Exception {
        screen.findPreference(key).performClick();
        settle();
    }

    /** Taps the import row and returns file from the picker. */
    private void pick(AbstractSettingsFragment screen, String key, File file) throws Exception {
        click(screen, key);
        ShadowActivity activity = shadowOf(settings.get());
        // The picker is not launched, so the request is read back and answered with the file's URI
        // as if the user had chosen it.
        Intent request = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        activity.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    /** Runs the main looper, waits for the database scheduler, then runs the main looper again. */
    private void settle() throws Exception {
        // Idling first lets a click post its database work before the latch task is queued behind
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch latch = new CountDownLatch(1);
        component.databaseSchedulerProvider.get().scheduleDirect(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File write(String text) throws Exception {
        File file = File.createTempFile("bookmarks", ".html", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static Bookmark.Entry entry(String url, String title, int position, String folder) {
        return new Bookmark.Entry(url, title, position, Helpers.toFolder(folder));
    }

    private static List<String> describe(List<Bookmark.Entry> entries) {
        List<String> lines = new ArrayList<>();
        for (Bookmark.Entry entry : entries) {
            lines.add(entry.getUrl() + "|" + entry.getTitle() + "|" + entry.getPosition() + "|" + entry.getFolder().getUrl());
        }
        return lines;
    }
}
