// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** A merged SDK singleton; kind tells which of the merged classes it is. */
public final class mf0 {
    public final int kind;

    public mf0(int kind) {
        this.kind = kind;
    }
}
