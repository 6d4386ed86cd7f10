package callback;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments.
 */
@SuppressWarnings("rawtypes")
public interface Callback0 extends Function0 {
}
