package app.util;

import java.io.IOException;

/**
 * A byte buffer of the wrong size was given to a fixed-width codec (the little-endian readers and
 * writers in Utilities, the length prefixes of Helpers).
 */
public final class InvalidLengthException extends IOException {
    public InvalidLengthException() {
        super();
    }

    public InvalidLengthException(String message) {
        super(message);
    }
}
