package androidx.appcompat.widget;

import dagger.hilt.internal.Preconditions;

/**
 * Small shared helpers.
 */
public final class j_2 {
    private j_2() {
    }

    /**
     * Throws IllegalStateException with the message when the condition is false.
     */
    public static void l(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }

    /**
     * Records other as suppressed by primary, unless both are the same.
     */
    public static void i(Throwable primary, Throwable other) {
        if (primary != other) {
            primary.addSuppressed(other);
        }
    }
}
