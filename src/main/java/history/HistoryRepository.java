package history;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** Visited pages in an SQLite table, one row per URL with the time of the latest visit. */
public final class HistoryRepository extends SQLiteOpenHelper {
    private static final String TABLE = "history";
    private static final String URL = "url";
    private static final String TITLE = "title";
    private static final String TIME = "time";
    private static final String[] COLUMNS = {URL, TITLE, TIME};
    private static final String NEWEST_FIRST = TIME + " DESC, id DESC";

    public HistoryRepository(Application application) {
        super(application, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + URL + " TEXT NOT NULL UNIQUE, "
                + TITLE + " TEXT NOT NULL, " + TIME + " INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Records a visit now; a known URL's row is replaced, so it also takes the newest id for visits in the same millisecond. */
    public void visitHistoryEntry(String url, String title) {
        ContentValues values = new ContentValues();
        values.put(URL, url);
        values.put(TITLE, title == null ? "" : title);
        values.put(TIME, System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<HistoryEntry> lastHundredVisitedEntries() {
        return query(null, null, "100");
    }

    /** Entries whose URL or title contains query (ASCII case ignored), newest first, at most 50. */
    public List<HistoryEntry> findHistoryEntriesContaining(String query) {
        String like = "%" + query.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        return query(URL + " LIKE ? ESCAPE '\\' OR " + TITLE + " LIKE ? ESCAPE '\\'", new String[]{like, like}, "50");
    }

    public void clearHistory() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    private List<HistoryEntry> query(String selection, String[] args, String limit) {
        List<HistoryEntry> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, NEWEST_FIRST, limit)) {
            while (cursor.moveToNext()) {
                entries.add(new HistoryEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return entries;
    }
}
