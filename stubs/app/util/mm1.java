// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** Checks on request values. */
public final class mm1 {
    private mm1() {
    }

    /** True for a non-empty value. */
    public static boolean b(Object value) {
        return value != null && value.toString().length() > 0;
    }
}
