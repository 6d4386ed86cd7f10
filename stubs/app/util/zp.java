// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/**
 * An SDK flag. Its value comes from config.AppComponent's flag values, or is the default given
 * here when none was set.
 */
public class zp {
    public final Object defaultValue;

    public zp(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object e() {
        return config.AppComponent.instance.flags.get(this);
    }
}
