package network;

import android.app.Application;

/** The network side of the app, bound to the application context. */
public final class NetworkHelper {
    public final Application application;

    public NetworkHelper(Application application) {
        this.application = application;
    }
}
