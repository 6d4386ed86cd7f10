/*
 * Abstract service-level component base combining the service injector and the component marker.
 */
package app.injection;

import component.ComponentMarker;

import service.ServiceInjector;

public abstract class ServiceComponentBase implements ServiceInjector, ComponentMarker {
}
