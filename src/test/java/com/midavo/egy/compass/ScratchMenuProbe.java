package com.midavo.egy.compass;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchMenuProbe {
    @Test
    public void everyItem() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.onUrlEntered("https://news.test/a");
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            a.binding.toolbarLayout.menuButton.performClick();
            app.ui.bindings.BrowserMenuBinding m = a.menuHandler.menuBinding;
            if (i >= m.layoutMenuItems.getChildCount()) break;
            View item = m.layoutMenuItems.getChildAt(i);
            if (item.getId() == View.NO_ID || item.getId() == R.id.menuItemExit) { a.menuHandler.popup.dismiss(); continue; }
            String name = a.getResources().getResourceEntryName(item.getId());
            try {
                item.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                a.databaseScheduler.scheduleDirect(() -> {});
                Thread.sleep(200);
                shadowOf(Looper.getMainLooper()).idle();
                android.content.Intent next = shadowOf(a).getNextStartedActivity();
                System.out.println("PROBE " + name + " ok tabs=" + a.tabsManager.tabs.size() + " url=" + a.tabsManager.currentTab.getUrl() + " started=" + next + " dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " ua=" + a.tabsManager.currentTab.webView.getSettings().getUserAgentString() + " reloads=" + shadowOf(a.tabsManager.currentTab.webView).getReloadInvocations());
            } catch (Throwable t) {
                System.out.println("PROBE " + name + " FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (View b : new View[] {a.menuHandler.menuBinding.backButton, a.menuHandler.menuBinding.forwardButton, a.menuHandler.menuBinding.reloadButton, a.menuHandler.menuBinding.bookmarksButton}) {
            System.out.println("PROBE header tooltip=" + b.getTooltipText());
        }
        a.menuHandler.menuBinding.bookmarksButton.performClick();
        System.out.println("PROBE bookmarks url=" + a.tabsManager.currentTab.getUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        a.binding.toolbarLayout.menuButton.performClick();
        a.menuHandler.menuBinding.menuItemExit.performClick();
        System.out.println("PROBE exit finishing=" + a.isFinishing());
    }
}
