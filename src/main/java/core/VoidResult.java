package core;

import kotlin.Unit;

/**
 * The result of a function that returns nothing.
 */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
