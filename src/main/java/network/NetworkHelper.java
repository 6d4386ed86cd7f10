package network;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device is online. */
public final class NetworkHelper {
    public final Application application;

    public NetworkHelper(Application application) {
        this.application = application;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo works from the minimum SDK (21) on.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
