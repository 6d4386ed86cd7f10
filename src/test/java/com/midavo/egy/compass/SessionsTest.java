/*
 * Robolectric tests of saved tab sessions in MainActivity. The first test works the sessions sheet
 * through its buttons, name prompts and cards. The second calls SessionsDialog methods directly
 * and checks the SessionStore and the open tabs after each call. Both share one activity with its
 * TabsManager and SessionStore. sheet() recovers the binding of the latest sheet, and answer()
 * fills in and confirms a name prompt. cards() and card() lay the RecyclerView out so its rows
 * exist before they are read.
 */
package com.midavo.egy.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.SessionsBinding;
import app.ui.bindings.TabCardBinding;

import com.midavo.egy.compass.browser.TabsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sessions.SessionStore;
import sessions.SessionsDialog;

import tabs.BrowserTab;

@RunWith(RobolectricTestRunner.class)
public class SessionsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final TabsManager tabs = activity.tabsManager;
    private final SessionStore store = activity.sessionStore;
    /**
     * Set by the first test from the sheet; cards() and card() read it, so it must be set before
     * they are called.
     */
    private RecyclerView list;

    @Test
    public void saveTwoSessionsSwitchBetweenThemRenameOneAndDeleteOne() {
        tabs.currentTab.loadUrl("https://a.test/");
        tabs.newTab("https://b.test/");
        activity.executeMenuAction(R.id.menuItemSessions);
        SessionsBinding sheet = sheet();
        list = sheet.sessionsList;
        // Save stores the open tabs as "Work". New then starts a fresh "Play" session with one
        // tab, as the tab count check shows.
        sheet.saveSessionButton.performClick();
        answer("Work");
        sheet.newSessionButton.performClick();
        answer("Play");
        assertEquals(1, tabs.tabs.size());
        tabs.currentTab.loadUrl("https://p.test/");
        // Cards read "name count"; the star marks Play as the current session, with one tab.
        assertEquals(List.of("Work 2 tabs", "Play 1 tab *"), cards());

        // Tapping a card switches session, replacing the open tabs with that session's tabs and
        // moving the star.
        card("Work").getRoot().performClick();
        assertEquals(List.of("https://a.test/", "https://b.test/"), urls());
        assertEquals(List.of("Work 2 tabs *", "Play 1 tab"), cards());
        card("Play").getRoot().performClick();
        assertEquals(List.of("https://p.test/"), urls());

        // Edit mode shows each card's edit button and action view. Editing renames Work to Office,
        // and the action view on Play removes it, leaving one card.
        sheet.editButton.performClick();
        card("Work").getRoot().findViewById(R.id.button_edit).performClick();
        answer("Office");
        card("Play").actionView.performClick();
        assertEquals(List.of("Office 2 tabs"), cards());
        // A new SessionStore built on the application sees the rename and the deletion, so both
        // were persisted.
        SessionStore reopened = new SessionStore(activity.getApplication());
        assertEquals(List.of("Office"), reopened.getSessionNames());
        assertEquals("https://b.test/", reopened.getTabs("Office").get(1).url());
    }

    @Test
    public void switchingSavesTheOpenTabsFirstCountsFollowAndDeletingTheCurrentLeavesNone() {
        tabs.currentTab.loadUrl("https://a.test/");
        activity.tabsPanelBinding.sessionsButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, sheet().sessionsList.getAdapter().getItemCount());
        SessionsDialog dialog = new SessionsDialog(activity);
        dialog.saveSession("One");
        tabs.newTab("https://b.test/");
        // For the current session the count follows the open tabs (2), while the store still holds
        // the single tab saved earlier.
        assertEquals(2, dialog.tabCount("One"));
        assertEquals(1, store.getTabs("One").size());
        // Starting a new session first saves the open tabs into the current one, so One now holds
        // both.
        dialog.newSession("Two");
        assertEquals(2, store.getTabs("One").size());
        tabs.currentTab.loadUrl("https://c.test/");
        // Switching away saves Two's open tab (c.test) before loading One's tabs.
        dialog.switchTo("One");
        assertEquals(List.of("https://a.test/", "https://b.test/"), urls());
        assertEquals("https://c.test/", store.getTabs("Two").get(0).url());
        assertEquals(1, dialog.tabCount("Two"));
        BrowserTab open = tabs.currentTab;
        // Switching to the session already current keeps the same tab objects rather than
        // reloading them.
        dialog.switchTo("One");
        assertSame(open, tabs.currentTab);

        // Each of these is refused: a rename to an existing name, a rename to an empty name, a
        // save under an empty name, and a new session with a taken name. The names stay One and
        // Two.
        dialog.rename("One", "Two");
        dialog.rename("One", "");
        dialog.saveSession("");
        dialog.newSession("Two");
        assertEquals(List.of("One", "Two"), store.getSessionNames());
        dialog.rename("One", "First");
        // Renaming the current session renames the current marker too.
        assertEquals("First", store.getCurrent());
        dialog.delete("First");
        // Deleting the current session leaves no current session but keeps the two open tabs.
        assertNull(store.getCurrent());
        assertEquals(2, tabs.tabs.size());
        dialog.switchTo("Two");
        assertEquals(List.of("https://c.test/"), urls());
        assertEquals(List.of("Two"), store.getSessionNames());
    }

    /** The binding of the sessions sheet shown last. */
    private static SessionsBinding sheet() {
        // Data binding stores a layout's binding on its root view under R.id.dataBinding; the
        // sheet's root is the parent of the sessions list.
        return (SessionsBinding) ((View) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_sessions).getParent()).getTag(R.id.dataBinding);
    }

    /** Types text into the latest name dialog and presses OK. */
    private static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first text field in the dialog's view tree is the name field.
        BookmarksHistoryTest.fields(dialog.getWindow().getDecorView(), new ArrayList<>()).get(0).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the positive button posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> urls() {
        return tabs.tabs.stream().map(BrowserTab::getUrl).toList();
    }

    /** Each card as "name count", with " *" on the current session's card. */
    private List<String> cards() {
        // Without a measure and layout pass the RecyclerView has no child views; 1000 by 4000
        // pixels gives room for every card.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            cards.add(((TextView) card.findViewById(R.id.text_name)).getText() + " "
                    + ((TextView) card.findViewById(R.id.text_tab_count)).getText() + (card.isActivated() ? " *" : ""));
        }
        return cards;
    }

    private TabCardBinding card(String name) {
        cards();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (((TextView) card.findViewById(R.id.text_name)).getText().toString().equals(name)) {
                // Maps the matching row back to its holder to reach the card's binding.
                return ((SessionsDialog.CardHolder) list.getChildViewHolder(card)).card;
            }
        }
        // Fails naming the card that was not found.
        throw new AssertionError(name);
    }
}
