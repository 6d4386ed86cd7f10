/*
 * Hilt_ImportExportSettingsFragment casts its component to this interface to inject the fragment.
 */
package com.midavo.egy.compass.settings.fragment;

public interface ImportExportSettingsFragment_GeneratedInjector {
    void injectImportExportSettingsFragment(ImportExportSettingsFragment fragment);
}
