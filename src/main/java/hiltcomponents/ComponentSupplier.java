package hiltcomponents;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Something that hands out its generated component.
 */
public interface ComponentSupplier extends GeneratedComponentManager<Object> {
}
