// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** Flags that turn on the latency renderer for groups of ad types; all off by default. */
public final class gq {
    public static final zp b = new zp(Boolean.FALSE);
    public static final zp c = new zp(Boolean.FALSE);
    public static final zp d = new zp(Boolean.FALSE);
    public static final zp e = new zp(Boolean.FALSE);

    private gq() {
    }
}
