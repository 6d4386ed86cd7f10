/*
 * Robolectric tests that drive the browser against a local HttpServer, which is started before
 * each test and stopped after it. The first test opens the incognito screen from the main menu and
 * loads a story page. It checks that cookies are refused and that neither history nor the stored
 * tabs change, then reads the text that reader mode shows. Finally it returns to the main screen
 * to check that cookies, tabs and history recording come back. The second test calls
 * ReadingActivity's private static readableText by reflection on pages that are empty, deeply
 * nested, Latin-1 encoded or missing. settle() waits for the database scheduler and then the main
 * looper so that queued work has run before an assertion.
 */
package com.midavo.egy.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import app.injection.AppComponent;

import com.midavo.egy.compass.reading.ReadingActivity;
import com.sun.net.httpserver.HttpServer;

import history.HistoryRepository;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tabs.BrowserTab;
import tabs.TabEntry;

@RunWith(RobolectricTestRunner.class)
public class IncognitoReaderTest {
    /**
     * A title, a paragraph with an inline bold tag, a paragraph nested in div and section, a blank
     * paragraph, then a last one. The reader test expects the title and the three non-blank
     * paragraphs joined by blank lines, so the inline tag flattens and the blank paragraph drops
     * out.
     */
    private static final String STORY = "<html><head><title>Fox story</title></head><body><p>First <b>bold</b> line.</p>"
            + "<div><section><p>Deep one.</p></section><p> </p></div><p>Last.</p></body></html>";
    /**
     * The application's generated component, which supplies the history repository, tab store and
     * database scheduler that the test checks.
     */
    private final AppComponent component = (AppComponent) ((BrowserApp) RuntimeEnvironment.getApplication()).generatedComponent();
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back, and a backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /empty holds only an image and a blank paragraph, so it has no text. /deep nests
            // 100000 divs. /latin declares its charset in a meta tag and /latin-header in the
            // response header. Any other path gets a null body and therefore a 404.
            String body = path.equals("/story") ? STORY
                    : path.equals("/empty") ? "<html><body><div><img src=a.png></div><p>  </p></body></html>"
                    : path.equals("/deep") ? "<title>Deep</title>" + "<div>".repeat(100000) + "<p>bottom</p>" + "</div>".repeat(100000) + "<p>after</p>"
                    : path.startsWith("/latin") ? (path.equals("/latin") ? "<meta charset=iso-8859-1>" : "") + "<title>Cr\u00e8me br\u00fbl\u00e9e</title>"
                    : null;
            if (path.equals("/latin-header")) {
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=iso-8859-1");
            }
            // Latin paths are encoded as ISO-8859-1, so their accented letters are single bytes
            // that only read back correctly if the reader honours the declared charset.
            byte[] bytes = body == null ? new byte[0] : body.getBytes(path.startsWith("/latin") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            // HttpServer takes -1 as "no body" and 0 as "chunked", so a 404 with no bytes is sent
            // with -1.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void incognitoPageLeavesNoTraceAndReaderModeShowsItsText() throws Exception {
        HistoryRepository history = component.historyRepositoryProvider.get();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().tabsManager.newTab("http://kept.example/");
        // Snapshot of the main screen's tabs, including kept.example. Both the stored tabs and the
        // main tab list must still equal it after incognito.
        List<String> mainTabs = urls(main.get().tabsManager.toEntries());
        AdBlockTest.menu(main.get(), R.id.menuItemIncognito);
        // Robolectric records started activities instead of launching them, so the intent is
        // captured here and used to build IncognitoActivity by hand.
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        ActivityController<IncognitoActivity> incognito = Robolectric.buildActivity(IncognitoActivity.class, open).setup();
        // Opening incognito switches off cookie acceptance in the process-wide CookieManager.
        assertFalse(CookieManager.getInstance().acceptCookie());
        assertEquals(1, incognito.get().tabsManager.tabs.size());
        BrowserTab tab = incognito.get().tabsManager.currentTab;
        String page = url("/story");
        tab.loadUrl(page);
        // Robolectric's WebView does not call its client on load, so the page start and finish
        // callbacks are called directly to trigger whatever a real load would record.
        tab.client.onPageStarted(tab.webView, page, null);
        tab.client.onPageFinished(tab.webView, page);
        // Waiting for the database scheduler first means the empty-history check cannot pass just
        // because a write had not run yet.
        settle();
        assertTrue(history.lastHundredVisitedEntries().isEmpty());
        assertEquals(mainTabs, urls(component.tabStoreProvider.get().restore()));

        AdBlockTest.menu(incognito.get(), R.id.menuItemReaderMode);
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, shadowOf(incognito.get()).getNextStartedActivity()).setup().get();
        // The reader's text view is the first child of the first child of the content frame.
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The text arrives asynchronously, so this polls for up to five seconds, idling the main
        // looper each pass to run the posted result.
        for (long end = System.currentTimeMillis() + 5000; text.length() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Fox story\n\nFirst bold line.\n\nDeep one.\n\nLast.", text.getText().toString());

        // Back in the normal screen: its own tabs return, cookies are on again, and pages are recorded.
        incognito.pause().stop();
        // The main screen is brought back to the foreground before incognito is destroyed, and the
        // cookie and tab checks follow both steps.
        main.restart().start().resume();
        incognito.destroy();
        assertTrue(CookieManager.getInstance().acceptCookie());
        assertEquals(mainTabs, urls(main.get().tabsManager.toEntries()));
        // Finishing the same page on a main tab must now add it to history, where it appears as
        // entry 0.
        main.get().tabsManager.currentTab.client.onPageFinished(main.get().tabsManager.currentTab.webView, page);
        settle();
        assertEquals(page, history.lastHundredVisitedEntries().get(0).url());
    }

    @Test
    public void readerTextFollowsDocumentOrderAtAnyDepthAndMayBeEmpty() throws Exception {
        // readableText is private and static and takes a URL string, so it is invoked with a null
        // receiver after setAccessible.
        Method readableText = ReadingActivity.class.getDeclaredMethod("readableText", String.class);
        readableText.setAccessible(true);
        assertEquals("", readableText.invoke(null, url("/empty")));
        // Nested deeper than a recursive walk could go on the test thread's stack.
        assertEquals("Deep\n\nbottom\n\nafter", readableText.invoke(null, url("/deep")));
        // A Latin-1 page that names its charset only in a meta tag, and one that names it only in its header.
        assertEquals("Cr\u00e8me br\u00fbl\u00e9e", readableText.invoke(null, url("/latin")));
        assertEquals("Cr\u00e8me br\u00fbl\u00e9e", readableText.invoke(null, url("/latin-header")));
        try {
            // A 404 makes readableText throw. Reflection wraps that in InvocationTargetException,
            // and the AssertionError thrown when nothing fails is not caught by that catch.
            readableText.invoke(null, url("/missing"));
            throw new AssertionError("no failure");
        } catch (InvocationTargetException e) {
            assertEquals("HTTP 404", e.getCause().getMessage());
        }
    }

    private String url(String path) {
        // Builds a URL on the port the server actually bound.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static List<String> urls(List<TabEntry> tabs) {
        return tabs.stream().map(TabEntry::url).toList();
    }

    /** Waits for the database scheduler, then runs the main looper. */
    private void settle() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        // The latch is counted down by a task on the database scheduler. Awaiting it shows the
        // scheduler reached that task within five seconds, and idling the looper then runs
        // anything it posted back.
        component.databaseSchedulerProvider.get().scheduleDirect(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
