package bookmarks;

import androidx.activity.Helpers;
import androidx.activity.Utilities;

import bookmark.Bookmark;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own export format: one JSON object per line with the keys "url", "title", "folder"
 * (the folder name, "" for the root) and "order" (the position).
 */
public final class LegacyBookmarkImporter {

    /** Reads the entries; blank lines are skipped and a malformed line throws IllegalArgumentException. */
    public List<Bookmark.Entry> importBookmarks(InputStream inputStream) throws IOException {
        List<Bookmark.Entry> entries = new ArrayList<>();
        Function1<String, Unit> readLine = line -> {
            if (!line.trim().isEmpty()) {
                try {
                    JSONObject json = new JSONObject(line);
                    entries.add(new Bookmark.Entry(json.getString("url"), json.optString("title"), json.optInt("order"), Helpers.toFolder(json.optString("folder"))));
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Bad bookmark line: " + line, e);
                }
            }
            return Unit.INSTANCE;
        };
        Utilities.forEachLine(new InputStreamReader(inputStream, StandardCharsets.UTF_8), readLine);
        return entries;
    }

    /** The entries in this format, one line each. */
    public String export(List<Bookmark.Entry> entries) {
        StringBuilder text = new StringBuilder();
        for (Bookmark.Entry entry : entries) {
            try {
                JSONObject json = new JSONObject()
                        .put("url", entry.getUrl())
                        .put("title", entry.getTitle())
                        .put("folder", entry.getFolder().getTitle())
                        .put("order", entry.getPosition());
                text.append(json).append('\n');
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return text.toString();
    }
}
