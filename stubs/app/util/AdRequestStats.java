// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** Ad request statistics; lastStatus is the status of the last response that arrived. */
public final class AdRequestStats {
    public static int lastStatus;
}
