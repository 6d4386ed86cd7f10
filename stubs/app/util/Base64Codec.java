// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

import java.util.Base64;

/** Base64 decoding. */
public final class Base64Codec {
    private Base64Codec() {
    }

    /** Decodes text (the URL-safe alphabet when urlSafe); malformed text throws IllegalArgumentException. */
    public static byte[] decode(String text, boolean urlSafe) {
        return (urlSafe ? Base64.getUrlDecoder() : Base64.getDecoder()).decode(text);
    }
}
