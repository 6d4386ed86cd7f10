package pages;

import android.app.Application;
import android.text.TextUtils;

import androidx.activity.TextFileWriter;

import java.io.File;
import java.io.IOException;

import kotlin.Pair;

/** Writing of the generated pages, shared by the page builders. */
final class PageFile {
    private PageFile() {
    }

    /** The page head with title, and the opening body tag. */
    static String head(String title) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title><style>body{font-family:sans-serif;margin:16px}li{margin:8px 0}"
                + ".url{color:#777;font-size:small;word-break:break-all}</style></head><body>";
    }

    static String escape(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    /** Writes html to fileName in the app's files through TextFileWriter's writer and returns its file:// URL. */
    static String write(Application application, String fileName, String html) {
        File file = new File(application.getFilesDir(), fileName);
        try {
            TextFileWriter.INSTANCE.accept(new Pair<>(file, html));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        return "file://" + file.getAbsolutePath();
    }
}
