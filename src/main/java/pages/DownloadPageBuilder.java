/*
 * Keeps a list of downloads as a JSON string in private SharedPreferences and renders it as an
 * HTML page of links into the public Downloads folder, written through PageFile. addDownload
 * appends under the instance lock by reading, extending and storing the whole array. buildPage
 * reads the same array and lists it from the last entry to the first.
 */
package pages;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The downloads page: the files handed to the system download manager, newest first. The list is
 * a JSON array of {"url", "file"} objects in the "downloads" SharedPreferences.
 */
public final class DownloadPageBuilder {
    private static final String KEY = "downloads";

    public final Application application;

    public DownloadPageBuilder(Application application) {
        this.application = application;
    }

    /** Records a download of url saved as fileName in the public Downloads folder. */
    public synchronized void addDownload(String url, String fileName) {
        JSONArray downloads = read();
        try {
            downloads.put(new JSONObject().put("url", url).put("file", fileName));
        } catch (JSONException e) {
            // A JSONException here becomes an unchecked IllegalArgumentException, so nothing is
            // stored for this download.
            throw new IllegalArgumentException(e);
        }
        // apply updates the in-memory preferences at once, so the next read sees this entry even
        // before the disk write finishes.
        prefs().edit().putString(KEY, downloads.toString()).apply();
    }

    public String buildPage() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        JSONArray downloads = read();
        StringBuilder html = new StringBuilder(PageFile.head("Downloads")).append("<h1>Downloads</h1><ul>");
        for (int i = downloads.length() - 1; i >= 0; i--) {
            JSONObject download = downloads.optJSONObject(i);
            String file = download.optString("file");
            html.append("<li><a href=\"").append(PageFile.escape(Uri.fromFile(new File(folder, file)).toString())).append("\">")
                    .append(PageFile.escape(file)).append("</a><div class=\"url\">").append(PageFile.escape(download.optString("url")))
                    .append("</div></li>");
        }
        html.append("</ul></body></html>");
        return PageFile.write(application, "downloads.html", html.toString());
    }

    private synchronized JSONArray read() {
        try {
            return new JSONArray(prefs().getString(KEY, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private SharedPreferences prefs() {
        return application.getSharedPreferences(KEY, Context.MODE_PRIVATE);
    }
}
