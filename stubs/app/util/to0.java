// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** Receives one object of the SDK's callbacks. */
public interface to0 {
    void e(Object obj);
}
