package caching;

import dagger.internal.DoubleCheck;

import provision.ValueProvider;

public final class InstanceCache {
    private InstanceCache() {
    }

    /**
     * Returns a provider that asks the given one once and then keeps handing out that instance.
     */
    public static <T> ValueProvider<T> wrap(ValueProvider<T> provider) {
        return DoubleCheck.provider(provider)::get;
    }
}
