package storage;

import android.app.Application;

import java.io.File;

/** The app's cache folder, where the web view keeps its cache. */
public final class CacheStore {
    public final File folder;

    public CacheStore(Application application) {
        this.folder = application.getCacheDir();
    }

    /** Bytes used by the cached files. */
    public long size() {
        return size(folder);
    }

    /** Deletes everything in the cache folder. */
    public void clear() {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
