// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** A merged SDK singleton (a shared lock object); kind tells which of the merged classes it is. */
public final class SharedLock {
    public final int kind;

    public SharedLock(int kind) {
        this.kind = kind;
    }
}
