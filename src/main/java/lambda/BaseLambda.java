package lambda;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the project's function objects; arity is the number of parameters of invoke.
 */
public abstract class BaseLambda extends Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
