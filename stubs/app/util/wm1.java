// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** The renderer used when latency rendering is off: it records nothing. */
public final class wm1 implements im1 {
}
