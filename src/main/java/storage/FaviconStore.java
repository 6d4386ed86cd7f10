package storage;

import android.app.Application;

import java.io.File;

/** The folder of page icons in the cache, made when the store is created. */
public final class FaviconStore {
    public final File folder;

    public FaviconStore(Application application) {
        this.folder = new File(application.getCacheDir(), "favicons");
        folder.mkdirs();
    }
}
