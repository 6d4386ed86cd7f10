package storage;

import android.app.Application;

import java.io.File;

/** The app's cache folder, where the web views keep their cache. */
public final class CacheStore {
    public final File folder;

    public CacheStore(Application application) {
        this.folder = application.getCacheDir();
    }
}
