// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** The three cipher providers the SDK chooses among. */
public final class CipherProviders {
    public static final CipherProvider primary = new CipherProvider("primary");
    public static final CipherProvider secondary = new CipherProvider("secondary");
    public static final CipherProvider fallback = new CipherProvider("fallback");

    private CipherProviders() {
    }
}
