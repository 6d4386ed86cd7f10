package tabs;

import android.app.Application;

import androidx.activity.TextFileWriter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The open tabs, kept in tabs.json under the app's files as {"current": index, "tabs": [{"url", "title"}, ...]}
 * in tab order.
 */
public final class TabStore {
    public final File file;

    public TabStore(Application application) {
        this.file = new File(application.getFilesDir(), "tabs.json");
    }

    /** Replaces the saved tabs with tabs, in order, and current as the selected index. */
    public synchronized void save(List<TabEntry> tabs, int current) {
        try {
            JSONArray array = new JSONArray();
            for (TabEntry tab : tabs) {
                array.put(tab.toJson());
            }
            TextFileWriter.INSTANCE.accept(new Pair<>(file, new JSONObject().put("current", current).put("tabs", array).toString()));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot save tabs", e);
        }
    }

    /** The saved tabs in order; none if nothing was saved or the file is unreadable. */
    public synchronized List<TabEntry> restore() {
        List<TabEntry> tabs = new ArrayList<>();
        JSONArray array = read().optJSONArray("tabs");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject tab = array.optJSONObject(i);
            if (tab != null) {
                tabs.add(TabEntry.fromJson(tab));
            }
        }
        return tabs;
    }

    /** The saved selected index, or 0. */
    public synchronized int restoreCurrent() {
        return read().optInt("current", 0);
    }

    private JSONObject read() {
        try {
            return file.exists() ? new JSONObject(FilesKt.readText(file, Charsets.UTF_8)) : new JSONObject();
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
