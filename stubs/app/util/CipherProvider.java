// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** One of the SDK's cipher providers, known by name. */
public final class CipherProvider {
    public final String name;

    public CipherProvider(String name) {
        this.name = name;
    }
}
