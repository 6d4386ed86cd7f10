/*
 * Runs the ad-block path inside a Robolectric app. The first test serves a filter list from a
 * local HTTP server, lets the list updater fetch it, then pushes requests through a browser tab's
 * client while the menu switches filtering on and the page's host in and out of the whitelist. The
 * second feeds rules straight into the repository, checks the file's length-prefixed records at
 * the 65535 boundary, reloads them with a fresh repository and shows that a truncated file is
 * dropped. Both tests share the application's component and its user preferences.
 */
package com.midavo.egy.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.injection.AppComponent;

import com.midavo.egy.compass.browser.activity.BrowserActivity;
import com.sun.net.httpserver.HttpServer;

import filter.FilterMode;

import filters.RulesRepository;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preference.UserPreferences;

import tabs.BrowserTab;
import web.request.intercept.EmptyInputStream;

@RunWith(RobolectricTestRunner.class)
public class AdBlockTest {
    /**
     * The component of the Robolectric application; the preferences taken from it are the ones the
     * browser tab reads.
     */
    private final AppComponent component = (AppComponent) ((BrowserApp) RuntimeEnvironment.getApplication()).generatedComponent();
    private final UserPreferences userPreferences = component.userPreferencesProvider.get();

    @Test
    public void updatedListBlocksAdsExceptOnWhitelistedPagesAndWithFilteringOff() throws Exception {
        // The header and the "!" line are not rules; the updater is expected to count three rules
        // among the four lines left.
        byte[] list = "[Adblock Plus 2.0]\n! ads\n||ads.example^$image\n/track(er)?\\.js/\n@@||ads.example/ok^\nnews.example##.ad\n".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, read back below to build the list URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.txt", exchange -> {
            exchange.sendResponseHeaders(200, list.length);
            exchange.getResponseBody().write(list);
            exchange.close();
        });
        server.start();
        try {
            userPreferences.setFilterListUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/list.txt");
            assertEquals(3, AppComponent.abpListUpdater(component).updateNow());
        } finally {
            server.stop(0);
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BrowserTab tab = activity.tabsManager.currentTab;
        tab.loadUrl("http://news.example/story");
        // Starts the page at news.example, the host the whitelist checks below are about.
        tab.client.onPageStarted(tab.webView, "http://news.example/story", null);
        String ad = "http://cdn.ads.example/b.png";
        // The filter mode is not WHITELIST before the menu is used, so nothing is blocked.
        assertNull("filtering is off at first", intercept(tab, ad, "image/*"));
        menu(activity, R.id.menuItemAdBlock);
        assertEquals(FilterMode.WHITELIST, userPreferences.getFilterMode());
        WebResourceResponse blocked = intercept(tab, ad, "image/*");
        assertTrue(blocked.getData() instanceof EmptyInputStream);
        // The empty body reads end of stream at once.
        assertEquals(-1, blocked.getData().read());
        // With no Accept header the document check is skipped, and tracker.js matches the regex
        // rule.
        assertTrue(intercept(tab, "http://x.example/js/tracker.js", null) != null);
        // The "@@" exception rule lets this ads.example path through.
        assertNull(intercept(tab, "http://ads.example/ok/1.png", "image/*"));
        assertNull("a document is never blocked", intercept(tab, ad, "text/html,*/*"));

        // With filtering on, the same menu row adds the page's host to the whitelist.
        menu(activity, R.id.menuItemAdBlock);
        assertEquals("news.example", userPreferences.getWhitelist());
        // Two reloads so far, one for each menu tap.
        assertEquals(2, shadowOf(tab.webView).getReloadInvocations());
        assertNull(intercept(tab, ad, "image/*"));
        // After another host, the page's host goes with the ", " before it.
        userPreferences.setWhitelist("other.example, news.example");
        menu(activity, R.id.menuItemAdBlock);
        // The whitelist is split on ", ", so removing news.example must take the separator with it
        // to leave exactly "other.example".
        assertEquals("other.example", userPreferences.getWhitelist());
        assertTrue(intercept(tab, ad, "image/*") != null);
        // With filtering off nothing is blocked, whitelist or not.
        userPreferences.setFilterMode(FilterMode.NONE);
        assertNull(intercept(tab, ad, "image/*"));
    }

    @Test
    public void rulesParseStoreAndReadBackWithLongLengths() throws Exception {
        RulesRepository rules = component.rulesRepositoryProvider.get();
        String at = "|http://long.example/" + "a".repeat(65535 - 21);
        String over = "/" + "b".repeat(65534) + "/";
        // "!c", the blank line and "[h]" are skipped, leaving four rules.
        String text = "!c\n\n[h]\nshort^\n" + at + "\n" + over + "\n@@/ok\\d/$script\n";
        assertEquals(4, rules.updateList("long", new StringReader(text)));
        File file = new File(rules.folder, "long");
        // Flag, 2-byte length and text for the short rules; flag, 0xFFFF, 4-byte length and text for the long ones.
        assertEquals(9 + 7 + 65535 + 7 + 65536 + 9, file.length());

        // A new repository reads the stored file back at construction.
        RulesRepository reread = new RulesRepository(RuntimeEnvironment.getApplication());
        assertEquals(4, reread.getRuleCount());
        // "^" matches a separator such as "?", but not the "e" of "shorter".
        assertTrue(reread.shouldBlock("http://x.example/short?x"));
        assertFalse(reread.shouldBlock("http://x.example/shorter"));
        // The leading "|" anchors at the URL start, so the https form of the same path is not
        // blocked.
        assertTrue(reread.shouldBlock(at.substring(1) + "z"));
        assertFalse(reread.shouldBlock("https://" + at.substring(8)));
        // The long regex of lower-case b matches upper-case B, so matching ignores case.
        assertTrue(reread.shouldBlock("http://y.example/?" + "B".repeat(65534)));
        // The exception rule matches ok7 and wins over the long regex for this URL.
        assertFalse(reread.shouldBlock("http://y.example/ok7/?" + "b".repeat(65534)));

        // A file cut inside a long rule is dropped on the next start.
        try (RandomAccessFile cut = new RandomAccessFile(file, "rw")) {
            // 116 bytes keep the 9-byte first record, the 7-byte header of the long record and 100
            // of its 65535 text bytes.
            cut.setLength(9 + 7 + 100);
        }
        // No rule survives, not even the complete first one, and the file is deleted.
        assertEquals(0, new RulesRepository(RuntimeEnvironment.getApplication()).getRuleCount());
        assertFalse(file.exists());
    }

    private static WebResourceResponse intercept(BrowserTab tab, String url, String accept) {
        // A null accept sends no headers at all, so the interceptor's Accept lookup gets nothing.
        Map<String, String> headers = accept == null ? Map.of() : Map.of("Accept", accept);
        return tab.client.shouldInterceptRequest(tab.webView, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return headers;
            }
        });
    }

    /** Opens the browser menu and taps the row id, as the user does. */
    static void menu(BrowserActivity activity, int id) {
        activity.binding.toolbarLayout.menuButton.performClick();
        activity.menuHandler.menuBinding.getRoot().findViewById(id).performClick();
        // Advances the main looper 300 ms so that work posted by the clicks runs before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
