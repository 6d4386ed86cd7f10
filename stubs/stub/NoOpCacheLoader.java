// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package stub;

import cache.CacheLoader;

/** The loader that loads nothing. */
public final class NoOpCacheLoader implements CacheLoader {
    public static final NoOpCacheLoader INSTANCE = new NoOpCacheLoader();

    private NoOpCacheLoader() {
    }
}
