package reactive;

import io.reactivex.functions.Consumer;

/**
 * Receives the values of a reactive source.
 */
@SuppressWarnings("rawtypes")
public interface ValueConsumer extends Consumer {
}
