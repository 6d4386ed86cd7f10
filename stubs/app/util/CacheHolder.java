// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

import java.util.Objects;

/**
 * One name for two SDK interfaces: a factory of empty caches (create) and a listener check
 * (checkListener). Implementers override the one they are.
 */
public interface CacheHolder {
    default Object create() {
        throw new UnsupportedOperationException(getClass().getName() + " makes no cache");
    }

    default void checkListener(Object listener) {
        Objects.requireNonNull(listener);
    }
}
