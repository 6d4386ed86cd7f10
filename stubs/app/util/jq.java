// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** The flag that lets the developer setting turn on ad debug logging. */
public final class jq {
    public static final zp a = new zp(Boolean.TRUE);

    private jq() {
    }
}
