package sessions;

import android.app.Application;

import androidx.activity.TextFileWriter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tabs.TabEntry;

/**
 * Named sessions, each an ordered list of tabs, and the name of the current one. Kept in
 * sessions.json under the app's files as {"current": name, "sessions": [{"name", "tabs": [...]}]},
 * in creation order; every change is written at once.
 */
public final class SessionStore {
    public final File file;
    private final Map<String, List<TabEntry>> sessions = new LinkedHashMap<>();
    private String current;

    public SessionStore(Application application) {
        this.file = new File(application.getFilesDir(), "sessions.json");
        load();
    }

    public synchronized List<String> getSessionNames() {
        return new ArrayList<>(sessions.keySet());
    }

    /** The tabs of the named session; none if there is no such session. */
    public synchronized List<TabEntry> getTabs(String name) {
        List<TabEntry> tabs = sessions.get(name);
        return tabs == null ? new ArrayList<>() : new ArrayList<>(tabs);
    }

    /** Creates the session, or replaces the tabs of an existing one keeping its place. */
    public synchronized void saveSession(String name, List<TabEntry> tabs) {
        sessions.put(name, new ArrayList<>(tabs));
        store();
    }

    /** Renames a session in place; the current name follows. Nothing happens if newName is taken. */
    public synchronized void rename(String oldName, String newName) {
        if (!sessions.containsKey(oldName) || sessions.containsKey(newName)) {
            return;
        }
        Map<String, List<TabEntry>> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, List<TabEntry>> session : sessions.entrySet()) {
            renamed.put(session.getKey().equals(oldName) ? newName : session.getKey(), session.getValue());
        }
        sessions.clear();
        sessions.putAll(renamed);
        if (oldName.equals(current)) {
            current = newName;
        }
        store();
    }

    /** Deletes a session; deleting the current one leaves no session current. */
    public synchronized void delete(String name) {
        sessions.remove(name);
        if (name.equals(current)) {
            current = null;
        }
        store();
    }

    /** The current session's name, or null. */
    public synchronized String getCurrent() {
        return current;
    }

    public synchronized void setCurrent(String name) {
        current = name;
        store();
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(FilesKt.readText(file, Charsets.UTF_8));
            current = json.isNull("current") ? null : json.getString("current");
            JSONArray array = json.getJSONArray("sessions");
            for (int i = 0; i < array.length(); i++) {
                JSONObject session = array.getJSONObject(i);
                JSONArray tabArray = session.getJSONArray("tabs");
                List<TabEntry> tabs = new ArrayList<>();
                for (int j = 0; j < tabArray.length(); j++) {
                    tabs.add(TabEntry.fromJson(tabArray.getJSONObject(j)));
                }
                sessions.put(session.getString("name"), tabs);
            }
        } catch (JSONException e) {
            // An unreadable file: start with no sessions.
            sessions.clear();
            current = null;
        }
    }

    private void store() {
        try {
            JSONArray array = new JSONArray();
            for (Map.Entry<String, List<TabEntry>> session : sessions.entrySet()) {
                JSONArray tabs = new JSONArray();
                for (TabEntry tab : session.getValue()) {
                    tabs.put(tab.toJson());
                }
                array.put(new JSONObject().put("name", session.getKey()).put("tabs", tabs));
            }
            JSONObject json = new JSONObject().put("current", current == null ? JSONObject.NULL : current).put("sessions", array);
            TextFileWriter.INSTANCE.accept(new Pair<>(file, json.toString()));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot save sessions", e);
        }
    }
}
