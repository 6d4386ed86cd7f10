/*
 * Abstract base for the activity-level component. It gathers the injectors for the main,
 * incognito, browser, reading and settings activities, plus the view-model, fragment-builder and
 * view-builder entry points. ActivityComponentImpl extends it, and it declares no members of its
 * own.
 */
package app.injection;

import browser.BrowserActivityInjector;

import com.midavo.egy.compass.reading.ReadingActivity_GeneratedInjector;
import com.midavo.egy.compass.settings.activity.SettingsActivity_GeneratedInjector;

import component.ComponentMarker;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewmodel.ViewModelFactories;

public abstract class ActivityComponentBase implements IncognitoActivityInjector, MainActivityInjector, BrowserActivityInjector, ReadingActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, ViewModelFactories.ActivityEntry, builder.FragmentBuilder.Entry, builder.ViewBuilder.Entry, ComponentMarker {
}
