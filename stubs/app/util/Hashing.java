// Stands in for the hash-smearing helper of the collections library the table code in Utilities was
// written against (package-private there, so no registry serves it under a callable name).
package app.util;

import java.util.Objects;

/** Spreads a key's hash code over all bits, for the open-addressing table cells in Utilities. */
public final class Hashing {
    private Hashing() {
    }

    public static int smear(Object key) {
        return 0x1b873593 * Integer.rotateLeft(Objects.hashCode(key) * 0xcc9e2d51, 15);
    }
}
