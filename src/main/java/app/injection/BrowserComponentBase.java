/*
 * Abstract application-level component base combining the app injector, app entry, startup hooks
 * access and the service component builder entry point.
 */
package app.injection;

import component.ComponentMarker;

import di.AppEntry;

import startup.StartupHooks;

public abstract class BrowserComponentBase implements BrowserAppInjector, AppEntry, StartupHooks.Access, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, ComponentMarker {
}
