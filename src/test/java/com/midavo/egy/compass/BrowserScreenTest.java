/*
 * Tests the address bar, progress indicator, URL-or-search rules, history suggestions, toolbar
 * height per orientation and keyboard handling on a MainActivity built per test. The controller is
 * kept so a configuration change can be sent. enter simulates typing text and pressing Go. bar
 * joins the field text with a marker for the SSL icon, so one string assertion checks both.
 */
package com.midavo.egy.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import browser.KeyboardVisibilityListener;

import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.midavo.egy.compass.browser.activity.BrowserActivity;
import com.midavo.egy.compass.view.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import tabs.BrowserTab;

@RunWith(RobolectricTestRunner.class)
public class BrowserScreenTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final SearchView field = activity.searchBinding.searchView;

    /** Types text into the address field and presses Go; returns what the current tab loaded. */
    private String enter(String text) {
        field.requestFocus();
        field.setText(text);
        // Runs the field's editor-action handling as if the keyboard's Go key were pressed.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        return shadowOf(tab().webView).getLastLoadedUrl();
    }

    private BrowserTab tab() {
        return activity.tabsManager.currentTab;
    }

    /** The address field's text and whether the SSL icon shows. */
    private String bar() {
        return field.getText() + (activity.searchBinding.sslStatusIcon.getVisibility() == View.VISIBLE ? " +ssl" : "");
    }

    @Test
    public void typedAddressesAndSearchesLoadWhileBarIconAndProgressFollow() {
        assertEquals("http://example.com/a", enter("example.com/a"));
        assertEquals("http://example.com/a", bar());
        assertFalse(field.hasFocus());
        activity.getUserPreferences().setSearchEngine(2);
        // Under search-engine setting 2, a phrase that is not a URL becomes a query URL with
        // spaces encoded as +.
        assertEquals("https://duckduckgo.com/?q=red+fox", enter("red fox"));
        assertEquals("https://duckduckgo.com/?q=red+fox +ssl", bar());

        BrowserTab tab = tab();
        // Starting a page shows its URL at once; over http, the SSL icon stays hidden.
        tab.client.onPageStarted(tab.webView, "http://plain.test/", null);
        assertEquals("http://plain.test/", bar());
        assertEquals(View.VISIBLE, activity.binding.progressView.getVisibility());
        // The indeterminate drawable shows until the first progress report.
        assertSame(activity.progress.indeterminate, activity.progress.view.getDrawable());
        tab.client.chromeClient.onProgressChanged(tab.webView, 40);
        assertSame(activity.progress.determinate, activity.progress.view.getDrawable());
        // Progress 40 becomes drawable level 4000, the percentage scaled to the 0–10000 level
        // range.
        assertEquals(4000, activity.progress.determinate.getLevel());
        tab.client.onPageFinished(tab.webView, "https://secure.test/");
        // Finishing hides the bar as INVISIBLE, keeping its space, and puts the final https URL in
        // the field with the icon.
        assertEquals(View.INVISIBLE, activity.binding.progressView.getVisibility());
        assertEquals("https://secure.test/ +ssl", bar());
    }

    @Test
    public void progressTrackFlipsWhileShowingInwardOrHidingOutward() {
        BaseProgressIndicatorSpec spec = activity.progress.determinate.drawingDelegate.spec;
        spec.showAnimationBehavior = BaseProgressIndicator.SHOW_INWARD;
        spec.hideAnimationBehavior = BaseProgressIndicator.HIDE_OUTWARD;
        List<Float> verticalScales = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void scale(float sx, float sy) {
                verticalScales.add(sy);
                super.scale(sx, sy);
            }
        };
        activity.progress.determinate.setBounds(0, 0, 100, 10);
        activity.progress.setProgress(40);
        activity.progress.determinate.draw(canvas);
        activity.progress.hide();
        activity.progress.determinate.draw(canvas);
        // With inward showing and outward hiding, each draw flips the canvas vertically once: one
        // flip while shown and one after hide.
        assertEquals(List.of(-1f, -1f), verticalScales);
    }

    @Test
    public void urlOrSearchRulesAndOnlyTheCurrentTabMovesTheBar() {
        for (String url : new String[] {"https://a.test/x?y=1", "file:///sdcard/p.html", "about:blank", "javascript:void(0)"}) {
            // Input that already has a scheme passes through unchanged.
            assertEquals(url, BrowserActivity.toUrl(url));
        }
        assertEquals("http://localhost:8080/x", BrowserActivity.toUrl("localhost:8080/x"));
        assertEquals("http://10.0.0.2", BrowserActivity.toUrl("10.0.0.2"));
        assertEquals("http://sub.example.org:81/p", BrowserActivity.toUrl("sub.example.org:81/p"));
        for (String search : new String[] {"fox", "example.com is down", "a.b", "1.2.3"}) {
            // Null means the input is treated as a search: text with spaces, a.b, or three
            // dot-separated numbers.
            assertNull(search, BrowserActivity.toUrl(search));
        }
        String before = shadowOf(tab().webView).getLastLoadedUrl();
        // Blank input loads nothing, so the last loaded URL stays the same.
        assertEquals(before, enter("   "));

        enter("http://front.test/");
        BrowserTab front = tab();
        BrowserTab back = activity.tabsManager.newTab("http://back.test/");
        // Makes front current again before the background tab's callback fires.
        activity.tabsManager.switchTo(front);
        // A page start in a background tab changes neither the bar nor the progress view.
        back.client.onPageStarted(back.webView, "https://back.test/", null);
        assertEquals("http://front.test/", bar());
        assertEquals(View.INVISIBLE, activity.binding.progressView.getVisibility());
        field.requestFocus();
        field.setText("typing");
        // While the field has focus, a page start keeps the typed text but still sets the SSL icon
        // from the https URL.
        front.client.onPageStarted(front.webView, "https://front.test/", null);
        assertEquals("typing +ssl", bar());
    }

    @Test
    public void tappingASuggestionRowLoadsIt() throws Exception {
        activity.historyRepository.visitHistoryEntry("https://fox.example/den", "Fox den");
        field.requestFocus();
        field.setText("fox");
        // Suggestions arrive asynchronously. Polls up to 200 times, 10 ms apart (about 2 s),
        // idling the main looper each time so results are delivered.
        for (int i = 0; i < 200 && activity.suggestionsAdapter.getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, activity.suggestionsAdapter.getCount());
        View row = activity.suggestionsAdapter.getView(0, null, null);
        assertEquals("Fox den", ((TextView) row.findViewById(R.id.title_text)).getText().toString());
        assertEquals("https://fox.example/den", ((TextView) row.findViewById(R.id.secondary_text)).getText().toString());
        // Calls the field's item-click listener directly with the row at position 0.
        field.getOnItemClickListener().onItemClick(null, row, 0, 0);
        assertEquals("https://fox.example/den", shadowOf(tab().webView).getLastLoadedUrl());
        assertEquals("https://fox.example/den +ssl", bar());
        assertFalse(field.hasFocus());
    }

    @Test
    @Config(qualifiers = "land")
    public void toolbarTakesTheOrientationsHeightOnCreateAndOnEachChange() {
        View toolbar = activity.binding.toolbarLayout.toolbar;
        // Dispatching a global layout runs the activity's layout listener, which sets the toolbar
        // height.
        activity.binding.root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.toolbar_height_landscape), toolbar.getLayoutParams().height);
        RuntimeEnvironment.setQualifiers("port");
        // Delivers the new portrait configuration; the next layout pass sets the portrait height.
        controller.configurationChange();
        activity.binding.root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.toolbar_height_portrait), toolbar.getLayoutParams().height);
    }

    @Test
    public void keyboardCallbackFiresOnlyOnChangeAndClosingClearsTheField() {
        // A one-element array lets the anonymous view read each new value.
        int[] visibleBottom = {800};
        View content = new View(activity) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect outRect) {
                // The visible frame's bottom stands in for the keyboard: 800 means no keyboard,
                // and 400 means half the height is covered.
                outRect.set(0, 0, 480, visibleBottom[0]);
            }
        };
        content.layout(0, 0, 480, 800);
        List<Boolean> calls = new ArrayList<>();
        KeyboardVisibilityListener listener = new KeyboardVisibilityListener(content, open -> {
            calls.add(open);
            activity.onKeyboardVisibilityChanged(open);
        });
        field.requestFocus();
        // At full height nothing is reported. At 400 the listener reports open once, and a repeat
        // at the same height reports nothing.
        listener.onGlobalLayout();
        visibleBottom[0] = 400;
        listener.onGlobalLayout();
        listener.onGlobalLayout();
        assertEquals(List.of(true), calls);
        assertTrue(field.hasFocus());
        visibleBottom[0] = 700;
        // At 700 the 100-pixel gap counts as closed, so false is reported once and focus leaves
        // the field.
        listener.onGlobalLayout();
        assertEquals(List.of(true, false), calls);
        assertFalse(field.hasFocus());
    }
}
