package com.midavo.egy.compass.settings.fragment;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.TextFileWriter;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import bookmark.Bookmark;

import bookmarks.BookmarkRepository;
import bookmarks.LegacyBookmarkImporter;
import bookmarks.NetscapeBookmarkFormatImporter;

import com.midavo.egy.compass.R;
import com.midavo.egy.compass.browser.TabsManager;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import kotlin.Pair;

import logging.AppLogger;

import scheduling.WorkScheduler;

/**
 * Bookmark export to a file in the app's format, and import from a chosen file in that format or
 * the Netscape bookmark format. The work runs on the database scheduler; results are shown on the
 * main scheduler and failures are logged.
 */
public final class ImportExportSettingsFragment extends Hilt_ImportExportSettingsFragment {
    private static final String TAG = "ImportExportSettings";
    static final String EXPORT_FILE_NAME = "BookmarkExport.txt";

    Application application;
    BookmarkRepository bookmarkRepository;
    NetscapeBookmarkFormatImporter netscapeBookmarkFormatImporter;
    LegacyBookmarkImporter legacyBookmarkImporter;
    WorkScheduler databaseScheduler;
    WorkScheduler mainScheduler;
    AppLogger logger;
    TabsManager tabsManager;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final ActivityResultLauncher<String> netscapeFilePicker = this.registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> this.importBookmarks(uri, true));
    private final ActivityResultLauncher<String> legacyFilePicker = this.registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> this.importBookmarks(uri, false));

    @Override
    public int providePreferencesXmlResource() {
        return R.xml.preference_bookmarks;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        this.actionPreference(R.string.pref_key_export_bookmarks, this::exportBookmarks);
        this.actionPreference(R.string.pref_key_import_netscape, () -> this.netscapeFilePicker.launch("*/*"));
        this.actionPreference(R.string.pref_key_import_legacy, () -> this.legacyFilePicker.launch("*/*"));
    }

    @Override
    public void onDestroy() {
        this.subscriptions.clear();
        super.onDestroy();
    }

    /**
     * The file the export writes: in the app's external files folder, or its internal one when
     * there is no external storage.
     */
    File exportFile() {
        File folder = this.application.getExternalFilesDir(null);
        return new File(folder != null ? folder : this.application.getFilesDir(), EXPORT_FILE_NAME);
    }

    /**
     * Writes every bookmark, in the legacy format, through TextFileWriter's file writer.
     */
    void exportBookmarks() {
        File file = this.exportFile();
        this.subscriptions.add(Single.fromCallable(() -> new Pair<>(file, this.legacyBookmarkImporter.export(this.bookmarkRepository.getAllBookmarks())))
                .doOnSuccess(written -> TextFileWriter.INSTANCE.accept(written))
                .subscribeOn(this.databaseScheduler)
                .observeOn(this.mainScheduler)
                .subscribe(exported -> this.showMessage(this.getString(R.string.settings_bookmarks_exported, file.getPath())),
                        error -> this.reportFailure(R.string.settings_export_failed, error)));
    }

    /**
     * Reads the chosen file with the matching importer and adds its bookmarks to the repository.
     * A null uri means the picker was cancelled.
     */
    void importBookmarks(Uri uri, boolean netscapeFormat) {
        if (uri == null) {
            return;
        }
        this.subscriptions.add(Single.fromCallable(() -> {
                    try (InputStream inputStream = this.application.getContentResolver().openInputStream(uri)) {
                        List<Bookmark.Entry> entries = netscapeFormat ? this.netscapeBookmarkFormatImporter.importBookmarks(inputStream) : this.legacyBookmarkImporter.importBookmarks(inputStream);
                        return this.bookmarkRepository.addBookmarkList(entries);
                    }
                })
                .subscribeOn(this.databaseScheduler)
                .observeOn(this.mainScheduler)
                .subscribe(count -> this.showMessage(this.getResources().getQuantityString(R.plurals.settings_bookmarks_imported, count, count)),
                        error -> this.reportFailure(R.string.settings_import_failed, error)));
    }

    private void reportFailure(int messageRes, Throwable error) {
        String message = this.getString(messageRes);
        this.logger.log(TAG, message, error);
        this.showMessage(message);
    }
}
