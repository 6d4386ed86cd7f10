package bookmarks;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.activity.Helpers;

import bookmark.Bookmark;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Bookmarks in an SQLite table, one row per URL. The folder is stored by name ("" for the root)
 * and rebuilt with Helpers.toFolder.
 */
public final class BookmarkRepository extends SQLiteOpenHelper implements BookmarkManager {
    private static final String TABLE = "bookmarks";
    private static final String URL = "url";
    private static final String TITLE = "title";
    private static final String FOLDER = "folder";
    private static final String POSITION = "position";
    private static final String[] COLUMNS = {URL, TITLE, FOLDER, POSITION};

    public BookmarkRepository(Application application) {
        super(application, "bookmarks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + URL + " TEXT NOT NULL UNIQUE, "
                + TITLE + " TEXT NOT NULL, " + FOLDER + " TEXT NOT NULL, " + POSITION + " INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Emits true if the entry was added, false if its URL was already bookmarked. */
    @Override
    public Single<Boolean> addBookmark(Bookmark.Entry entry) {
        return Single.fromCallable(() -> insert(getWritableDatabase(), entry));
    }

    public boolean isBookmark(String url) {
        return findBookmarkForUrl(url) != null;
    }

    /** The bookmark with this URL, or null. */
    public Bookmark.Entry findBookmarkForUrl(String url) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, URL + " = ?", new String[]{url}, null, null, null, "1")) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    /** Replaces the bookmark with old's URL by updated; a different bookmark with updated's URL is replaced. */
    public void editBookmark(Bookmark.Entry old, Bookmark.Entry updated) {
        getWritableDatabase().updateWithOnConflict(TABLE, values(updated), URL + " = ?", new String[]{old.getUrl()}, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteBookmark(String url) {
        getWritableDatabase().delete(TABLE, URL + " = ?", new String[]{url});
    }

    /** All bookmarks, by folder name (root first), then position. */
    public List<Bookmark.Entry> getAllBookmarks() {
        List<Bookmark.Entry> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, FOLDER + ", " + POSITION + ", id")) {
            while (cursor.moveToNext()) {
                entries.add(read(cursor));
            }
        }
        return entries;
    }

    /** The named folders that hold at least one bookmark, by name. */
    public List<Bookmark.Folder> getFolders() {
        List<Bookmark.Folder> folders = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(true, TABLE, new String[]{FOLDER}, FOLDER + " != ?", new String[]{""}, null, null, FOLDER, null)) {
            while (cursor.moveToNext()) {
                folders.add(Helpers.toFolder(cursor.getString(0)));
            }
        }
        return folders;
    }

    /** Adds the entries whose URLs are not bookmarked yet and returns how many were added. */
    public int addBookmarkList(List<Bookmark.Entry> entries) {
        SQLiteDatabase db = getWritableDatabase();
        int added = 0;
        db.beginTransaction();
        try {
            for (Bookmark.Entry entry : entries) {
                if (insert(db, entry)) {
                    added++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return added;
    }

    private static boolean insert(SQLiteDatabase db, Bookmark.Entry entry) {
        return db.insertWithOnConflict(TABLE, null, values(entry), SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }

    private static ContentValues values(Bookmark.Entry entry) {
        ContentValues values = new ContentValues();
        values.put(URL, entry.getUrl());
        values.put(TITLE, entry.getTitle() == null ? "" : entry.getTitle());
        values.put(FOLDER, entry.getFolder() == null ? "" : entry.getFolder().getTitle());
        values.put(POSITION, entry.getPosition());
        return values;
    }

    private static Bookmark.Entry read(Cursor cursor) {
        return new Bookmark.Entry(cursor.getString(0), cursor.getString(1), cursor.getInt(3), Helpers.toFolder(cursor.getString(2)));
    }
}
