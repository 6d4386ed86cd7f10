package provision;

/**
 * Supplies a value on each get(); whether it is new each time is up to the implementation.
 */
public interface ValueProvider<T> extends dagger.internal.Provider<T> {
}
