// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package config;

import app.util.zp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's flag registry: values set for flags, else each flag's default. */
public final class AppComponent {
    public static AppComponent instance = new AppComponent();

    public final FlagValues flags = new FlagValues();

    /** Flag values by flag. */
    public static final class FlagValues {
        public final Map<zp, Object> values = new ConcurrentHashMap<>();

        public Object get(Object flag) {
            Object value = values.get(flag);
            return value != null ? value : ((zp) flag).defaultValue;
        }
    }
}
