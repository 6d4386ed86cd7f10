// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** A flag read through get(); ENABLED turns the executor listener on and defaults to true. */
public final class FeatureFlags extends zp {
    public static final FeatureFlags ENABLED = new FeatureFlags(Boolean.TRUE);

    public FeatureFlags(Object defaultValue) {
        super(defaultValue);
    }

    public Object get() {
        return e();
    }
}
