// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** Something holding resources that release frees. */
public interface Releasable {
    void release();
}
