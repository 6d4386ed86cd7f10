package component;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Tags every component, so Hilt's EntryPoints can cast it directly.
 */
public interface ComponentMarker extends GeneratedComponent {
}
