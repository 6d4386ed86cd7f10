// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package cache;

/** Gives the cache loader for a name. */
public interface CacheFactory {
    CacheLoader getLoaderFor(String name);
}
