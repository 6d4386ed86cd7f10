/*
 * Shows the saved sessions in a bottom sheet and changes them through SessionStore, rebinding
 * every card after each change. Switching to a session or starting a new one first writes the open
 * tabs back into the current session through saveCurrent, then marks the target current and
 * replaces the open tabs through the activity's tabs manager. The adapter reads names, the current
 * marker and tab counts from the store on every bind, so the only UI state held here is editMode.
 * Names come from the activity's edit-text dialog, and an empty name is ignored.
 */
package sessions;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.SessionsBinding;
import app.ui.bindings.TabCardBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.midavo.egy.compass.R;
import com.midavo.egy.compass.browser.activity.BrowserActivity;

import java.util.ArrayList;
import java.util.List;

import tabs.TabEntry;

/**
 * The sessions sheet: one card per saved session with its tab count, the current one marked.
 * Tapping a card switches to that session; the toolbar starts a new session, saves the open tabs
 * as one, or toggles edit mode, in which each card can be renamed or deleted.
 */
public final class SessionsDialog {
    public final BrowserActivity activity;
    public final SessionStore sessionStore;
    public final BottomSheetDialog dialog;
    public final SessionsBinding binding;
    public final Adapter adapter = new Adapter();
    /**
     * Toggled by the edit button and read in onBindViewHolder to show or hide each card's rename
     * and delete controls, so a change only appears once the cards are rebound.
     */
    public boolean editMode;

    public SessionsDialog(BrowserActivity activity) {
        this.activity = activity;
        this.sessionStore = activity.sessionStore;
        this.dialog = new BottomSheetDialog(activity);
        this.binding = new SessionsBinding(null, LayoutInflater.from(activity).inflate(R.layout.sessions, null, false));
        binding.sessionsList.setAdapter(adapter);
        binding.editButton.setOnClickListener(v -> {
            editMode = !editMode;
            // Rebinds all cards so the holders already on screen pick up the new edit-mode
            // visibility.
            adapter.notifyDataSetChanged();
        });
        // Both toolbar buttons ask for a name in a field that starts empty; the entered text goes
        // to newSession or saveSession.
        binding.newSessionButton.setOnClickListener(v -> activity.dialogBuilder.showEditText(activity, R.string.action_new_session, activity.getString(R.string.hint_session_name), "", this::newSession));
        binding.saveSessionButton.setOnClickListener(v -> activity.dialogBuilder.showEditText(activity, R.string.action_save_session, activity.getString(R.string.hint_session_name), "", this::saveSession));
        dialog.setContentView(binding.getRoot());
        activity.setupBottomSheet(dialog);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Keeps the open tabs in the current session, if there is one.
     */
    public void saveCurrent() {
        String current = sessionStore.getCurrent();
        if (current != null) {
            sessionStore.saveSession(current, activity.getTabsManager().toEntries());
        }
    }

    /**
     * Saves the open tabs, then replaces them with the tabs of the session name.
     */
    public void switchTo(String name) {
        // Returning early for the current session avoids saving the open tabs and then reloading
        // the very same tabs.
        if (name.equals(sessionStore.getCurrent())) {
            return;
        }
        // Order matters: saveCurrent must run while current still names the old session; setting
        // current first would write the open tabs over the target session's saved tabs.
        saveCurrent();
        List<TabEntry> tabs = sessionStore.getTabs(name);
        sessionStore.setCurrent(name);
        // The target's tabs are read before the open tabs are replaced, so they come from the
        // store and not from the screen.
        activity.getTabsManager().replaceTabs(tabs, 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts an empty session called name and switches to it.
     */
    public void newSession(String name) {
        // A taken name is rejected here, whereas saveSession would overwrite that session's tabs.
        if (name.isEmpty() || sessionStore.getSessionNames().contains(name)) {
            return;
        }
        saveCurrent();
        sessionStore.saveSession(name, new ArrayList<>());
        sessionStore.setCurrent(name);
        // The open tabs are cleared to match the empty session just stored.
        activity.getTabsManager().replaceTabs(new ArrayList<>(), 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Saves the open tabs as the session name, which becomes the current one.
     */
    public void saveSession(String name) {
        if (name.isEmpty()) {
            return;
        }
        // If the name already exists, its tabs are replaced by the open tabs and it keeps its
        // place in the list.
        sessionStore.saveSession(name, activity.getTabsManager().toEntries());
        sessionStore.setCurrent(name);
        adapter.notifyDataSetChanged();
    }

    public void rename(String oldName, String newName) {
        // An empty name is ignored here; a name that is already taken is ignored by
        // SessionStore.rename.
        if (!newName.isEmpty()) {
            sessionStore.rename(oldName, newName);
            adapter.notifyDataSetChanged();
        }
    }

    public void delete(String name) {
        // Deleting the current session leaves none current, so saveCurrent does nothing until some
        // session is made current again.
        sessionStore.delete(name);
        adapter.notifyDataSetChanged();
    }

    /**
     * The open tabs are the current session's tabs; the others count what they saved.
     */
    public int tabCount(String name) {
        // The current session counts the live tabs because its stored list is only updated by
        // saveCurrent; for example, a current session saved with 3 tabs and then given 2 more
        // shows 5.
        return name.equals(sessionStore.getCurrent()) ? activity.getTabsManager().tabs.size() : sessionStore.getTabs(name).size();
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final TabCardBinding card;

        public CardHolder(TabCardBinding card) {
            super(card.getRoot());
            this.card = card;
        }
    }

    public final class Adapter extends RecyclerView.Adapter<CardHolder> {
        @Override
        public int getItemCount() {
            // Each call fetches a fresh copy of the names from the store, so the count follows the
            // store after any change.
            return sessionStore.getSessionNames().size();
        }

        @Override
        public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CardHolder(new TabCardBinding(null, LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_card, parent, false)));
        }

        @Override
        public void onBindViewHolder(CardHolder holder, int position) {
            // The position indexes the store's creation order, the same list getItemCount counts.
            String name = sessionStore.getSessionNames().get(position);
            View card = holder.itemView;
            TextView nameText = card.findViewById(R.id.text_name);
            TextView countText = card.findViewById(R.id.text_tab_count);
            boolean current = name.equals(sessionStore.getCurrent());
            nameText.setText(name);
            nameText.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
            card.setActivated(current);
            int count = tabCount(name);
            // The count chooses the plural form and is also passed as the format argument.
            countText.setText(activity.getResources().getQuantityString(R.plurals.tab_count, count, count));
            View edit = card.findViewById(R.id.button_edit);
            // The delete control is the card binding's action view and shares the edit-mode
            // visibility with the rename button.
            View delete = holder.card.actionView;
            edit.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The rename field is prefilled with the current name, which the listener captures at
            // bind time.
            edit.setOnClickListener(v -> activity.dialogBuilder.showEditText(activity, R.string.action_rename, activity.getString(R.string.hint_session_name), name, newName -> rename(name, newName)));
            card.setOnClickListener(v -> switchTo(name));
            delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(v -> delete(name));
        }
    }
}
