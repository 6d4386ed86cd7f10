/*
 * Converts a saved tab to and from a JSON object; a missing key yields the optString default
 * instead of throwing.
 */
package tabs;

import org.json.JSONException;
import org.json.JSONObject;

/** A saved tab: its URL and title. */
public record TabEntry(String url, String title) {

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("url", url).put("title", title);
    }

    public static TabEntry fromJson(JSONObject json) {
        return new TabEntry(json.optString("url"), json.optString("title"));
    }
}
