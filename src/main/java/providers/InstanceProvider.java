package providers;

/**
 * Supplies a value on each get(); used by the members injectors.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
