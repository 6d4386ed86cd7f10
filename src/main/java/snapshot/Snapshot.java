/*
 * Holds one tab's id, URL, title, icon and position in final fields for the tab list to read.
 */
package snapshot;

import android.graphics.Bitmap;

/**
 * An immutable copy of a model.Record for the UI.
 */
public final class Snapshot {
    public final int id;
    public final String url;
    public final String title;
    public final Bitmap icon;
    public final int position;

    public Snapshot(int id, String url, String title, Bitmap icon, int position) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.icon = icon;
        this.position = position;
    }
}
