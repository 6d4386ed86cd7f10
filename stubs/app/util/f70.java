// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** Ad debug-logging state: c is true once debug logging is on; b guards it. */
public final class f70 {
    public static final Object b = new Object();
    public static boolean c;

    private f70() {
    }
}
