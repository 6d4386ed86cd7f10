/*
 * Abstract base for the settings fragment component. It gathers the generated injectors for the
 * seven settings fragments (ad blocking, apps, display, general, import/export, privacy and tabs)
 * plus the fragment-level view-model factory entry.
 */
package app.injection;

import com.midavo.egy.compass.settings.fragment.AdBlockSettingsFragment_GeneratedInjector;
import com.midavo.egy.compass.settings.fragment.AppsSettingsFragment_GeneratedInjector;
import com.midavo.egy.compass.settings.fragment.DisplaySettingsFragment_GeneratedInjector;
import com.midavo.egy.compass.settings.fragment.GeneralSettingsFragment_GeneratedInjector;
import com.midavo.egy.compass.settings.fragment.ImportExportSettingsFragment_GeneratedInjector;
import com.midavo.egy.compass.settings.fragment.PrivacySettingsFragment_GeneratedInjector;
import com.midavo.egy.compass.settings.fragment.TabsSettingsFragment_GeneratedInjector;

import component.ComponentMarker;

import viewmodel.ViewModelFactories;

/**
 * Declares no members; every injection method it promises is implemented in SettingsComponentImpl.
 */
public abstract class SettingsComponentBase implements AdBlockSettingsFragment_GeneratedInjector, AppsSettingsFragment_GeneratedInjector, DisplaySettingsFragment_GeneratedInjector, GeneralSettingsFragment_GeneratedInjector, ImportExportSettingsFragment_GeneratedInjector, PrivacySettingsFragment_GeneratedInjector, TabsSettingsFragment_GeneratedInjector, ViewModelFactories.FragmentEntry, ComponentMarker {
}
