package service;

/**
 * Injector type of the service component; the app has no injected service.
 */
public interface ServiceInjector {
}
