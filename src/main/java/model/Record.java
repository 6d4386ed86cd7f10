package model;

import android.graphics.Bitmap;

/**
 * A stored row, such as a saved tab: its id, page URL and title, favicon (null when none) and
 * position in its list.
 */
public final class Record {
    public final int id;
    public final Bitmap icon;
    public final int position;
    private final String url;
    private final String title;

    public Record(int id, String url, String title, Bitmap icon, int position) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.icon = icon;
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
