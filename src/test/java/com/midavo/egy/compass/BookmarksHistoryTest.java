/*
 * Drives bookmarks, history and downloads through a MainActivity that JUnit builds anew for each
 * test method, so each test has its own repositories. Page loads are simulated by visit. menu
 * opens the overflow menu and taps a row, and settle waits for database work and then main-thread
 * work. page reads the generated HTML page the current tab loaded and reduces it to strings that
 * the tests compare with expected lists.
 */
package com.midavo.egy.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.Helpers;
import androidx.appcompat.app.AlertDialog;

import bookmark.Bookmark;

import bookmarks.BookmarkRepository;

import history.HistoryEntry;
import history.HistoryRepository;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tabs.BrowserTab;

@RunWith(RobolectricTestRunner.class)
public class BookmarksHistoryTest {
    /**
     * Field initialisers run for every test instance, so no state carries over between tests.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final BookmarkRepository bookmarks = activity.bookmarkRepository;
    private final HistoryRepository history = activity.historyRepository;

    @Test
    public void bookmarkTwiceFromTheMenuVisitPagesAndReadTheBookmarksAndHistoryPages() throws Exception {
        BrowserTab tab = activity.tabsManager.currentTab;
        visit(tab, "https://a.test/");
        menu(R.id.menuItemAddBookmark);
        assertEquals(activity.getString(R.string.message_bookmark_added), ShadowToast.getTextOfLatestToast());
        // A second add for an already bookmarked page opens the edit dialog instead of toasting,
        // so the toast count stays at one.
        menu(R.id.menuItemAddBookmark);
        assertEquals(1, ShadowToast.shownToastCount());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // fields returns the dialog's text fields in layout order: title, URL and folder.
        List<EditText> fields = fields(dialog.getWindow().getDecorView(), new ArrayList<>());
        // Robolectric's web view reports the URL as the page title.
        assertEquals(List.of("https://a.test/", "https://a.test/", ""), fields.stream().map(f -> f.getText().toString()).toList());
        fields.get(0).setText("Alpha site");
        fields.get(2).setText("Work");
        // Saving stores the bookmark titled Alpha site in the folder Work.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        visit(tab, "https://b.test/");
        settle();

        activity.menuHandler.show(activity, activity.binding.toolbarLayout.menuButton);
        activity.menuHandler.menuBinding.bookmarksButton.performClick();
        // The bookmarks page lists the folder heading first, then the entry as title followed by
        // URL.
        assertEquals(List.of("[Work]", "Alpha site https://a.test/"), page());
        menu(R.id.menuItemHistory);
        // History is newest first, and each title equals its URL because of the web view behaviour
        // noted above.
        assertEquals(List.of("https://b.test/ https://b.test/", "https://a.test/ https://a.test/"), page());
        // Fires the tab's download listener directly with a PDF attachment of content length 9.
        shadowOf(tab.webView).getDownloadListener().onDownloadStart("https://a.test/f.pdf", "", "attachment; filename=f.pdf", "application/pdf", 9);
        menu(R.id.menuItemDownloads);
        // The downloads page links the file name to a local file: URL.
        assertTrue(page().get(0).matches("f\\.pdf file:/.*/f\\.pdf"));
        // The start tab plus one tab for each of the three pages opened from the menu makes four.
        assertEquals(4, activity.tabsManager.tabs.size());
    }

    @Test
    public void foldersComeFromNamesDuplicatesAreRefusedAndQuotesAreStoredAsGiven() {
        // Null, empty and whitespace-only names all map to the root folder singleton.
        for (String blank : new String[] {null, "", "  "}) {
            assertSame(Bookmark.Folder.Root.INSTANCE, Helpers.toFolder(blank));
        }
        String name = "O'Brien's \"news\"";
        Bookmark.Folder named = Helpers.toFolder(name);
        assertTrue(named instanceof Bookmark.Folder.Named);
        assertEquals("folder://" + name, named.getUrl());

        String url = "https://q.test/?a='1'&b=\"2\"";
        assertTrue(bookmarks.addBookmark(new Bookmark.Entry(url, "It's", 0, named)).blockingGet());
        // The same URL is refused even in another folder, so addBookmark returns false.
        assertFalse(bookmarks.addBookmark(new Bookmark.Entry(url, "Again", 1, Helpers.toFolder(""))).blockingGet());
        // addBookmarkList returns how many entries it inserted: the duplicate URL is skipped and
        // r.test is added, giving one.
        assertEquals(1, bookmarks.addBookmarkList(List.of(new Bookmark.Entry(url, "x", 0, null),
                new Bookmark.Entry("https://r.test/", "R", 0, Helpers.toFolder(" ")))));
        // The stored entry keeps its first title and folder.
        Bookmark.Entry found = bookmarks.findBookmarkForUrl(url);
        assertEquals("It's", found.getTitle());
        assertEquals(named.getUrl(), found.getFolder().getUrl());
        assertSame(Bookmark.Folder.Root.INSTANCE, bookmarks.findBookmarkForUrl("https://r.test/").getFolder());
        // Only named folders are listed, so the root does not count.
        assertEquals(1, bookmarks.getFolders().size());
        assertEquals(name, bookmarks.getFolders().get(0).getTitle());
        bookmarks.deleteBookmark(url);
        assertFalse(bookmarks.isBookmark(url));
    }

    @Test
    public void historyIsNewestFirstSkipsIncognitoAndLocalPagesAndMatchesQuotesLiterally() throws Exception {
        BrowserTab tab = activity.tabsManager.currentTab;
        visit(tab, "https://a.test/it's");
        visit(tab, "https://b.test/50%");
        // Revisiting a.test keeps a single entry and moves it ahead of b.test.
        visit(tab, "https://a.test/it's");
        // A file: page that finishes loading is not recorded.
        tab.client.onPageFinished(tab.webView, "file:///data/page.html");
        settle();
        List<String> newestFirst = List.of("https://a.test/it's", "https://b.test/50%");
        assertEquals(newestFirst, describe(history.lastHundredVisitedEntries()));
        assertEquals(List.of("https://a.test/it's"), describe(history.findHistoryEntriesContaining("it's")));
        // % and _ are matched as plain characters: % finds only the URL that contains it, and
        // a_test finds nothing even though a.test is stored.
        assertEquals(List.of("https://b.test/50%"), describe(history.findHistoryEntriesContaining("%")));
        assertEquals(List.of(), describe(history.findHistoryEntriesContaining("a_test")));

        // Visits in an incognito tab leave history unchanged.
        IncognitoActivity incognito = Robolectric.buildActivity(IncognitoActivity.class).setup().get();
        visit(incognito.tabsManager.currentTab, "https://secret.test/");
        settle();
        assertEquals(newestFirst, describe(history.lastHundredVisitedEntries()));
    }

    /**
     * Robolectric's web view only records loadUrl. The client callbacks are called by hand so the
     * address-bar and history updates of a real load run.
     */
    private static void visit(BrowserTab tab, String url) {
        tab.loadUrl(url);
        tab.client.onPageStarted(tab.webView, url, null);
        tab.client.onPageFinished(tab.webView, url);
    }

    /** Taps the menu row id. */
    private void menu(int id) throws Exception {
        activity.menuHandler.show(activity, activity.binding.toolbarLayout.menuButton);
        // The id is looked up under the menu's root view, so it must belong to a row in that
        // layout.
        activity.menuHandler.menuBinding.getRoot().findViewById(id).performClick();
        settle();
    }

    /** Lets the database thread and then the main thread finish, twice for chained work. */
    private void settle() throws Exception {
        for (int i = 0; i < 2; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            // The countdown is queued behind work already handed to the database scheduler; if it
            // has not run within five seconds, the test fails.
            activity.databaseScheduler.scheduleDirect(latch::countDown);
            assertTrue(latch.await(5, TimeUnit.SECONDS));
            // Then runs the main-thread callbacks that the database work posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The folders ("[name]") and links ("title url") of the page the current tab loaded. */
    private List<String> page() throws Exception {
        String url = shadowOf(activity.tabsManager.currentTab.webView).getLastLoadedUrl();
        // The page was loaded from a file: URL, so it is read back from disk.
        String html = Files.readString(new File(URI.create(url)).toPath());
        Matcher matcher = Pattern.compile("<h2 class=\"folder\">([^<]*)</h2>|<a href=\"([^\"]*)\">([^<]*)</a>").matcher(html);
        List<String> items = new ArrayList<>();
        while (matcher.find()) {
            items.add(matcher.group(1) != null ? "[" + matcher.group(1) + "]" : matcher.group(3) + " " + matcher.group(2));
        }
        return items;
    }

    /** The text fields under view, in order (SessionsTest uses it too). */
    static List<EditText> fields(View view, List<EditText> found) {
        // Recursion fills the one list passed in and returns it; views that are neither edit texts
        // nor groups are ignored.
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static List<String> describe(List<HistoryEntry> entries) {
        return entries.stream().map(HistoryEntry::url).toList();
    }
}
