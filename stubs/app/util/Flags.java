// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** The flags the ad-unit and keyset code read. */
public final class Flags {
    public static final BooleanFlag REGEX_IGNORE_CASE = new BooleanFlag(false);
    public static final BooleanFlag PREFER_PRIMARY_PROVIDER = new BooleanFlag(false);
    public static final BooleanFlag PREFER_SECONDARY_PROVIDER = new BooleanFlag(false);
    public static final StringFlag ENCODED_KEYSET = new StringFlag("");

    private Flags() {
    }
}
