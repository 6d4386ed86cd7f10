package storage;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.l_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Page icons, one PNG per host in the favicons cache folder. */
public final class FaviconStore {
    public final File folder;

    public FaviconStore(Application application) {
        this.folder = new File(application.getCacheDir(), "favicons");
    }

    /** Saves icon as the icon of url's host; URLs without a host are ignored. */
    public void put(String url, Bitmap icon) {
        File file = fileFor(url);
        if (file == null || icon == null || !(folder.isDirectory() || folder.mkdirs())) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Only a cache: a failed write leaves no icon.
            file.delete();
        }
    }

    /** The saved icon of url's host, or null. */
    public Bitmap get(String url) {
        File file = fileFor(url);
        return file != null && file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    private File fileFor(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        // l_2.k gives a file-name-safe name for any host.
        return host == null || host.isEmpty() ? null : new File(folder, l_2.k(host.getBytes(StandardCharsets.UTF_8)) + ".png");
    }
}
