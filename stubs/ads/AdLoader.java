// Stand-in for the ad SDK's ad loader, which no registry here serves. The ad service
// is not rebuilt, so there is no ad network to ask: every load reports a failure.
package ads;

import android.content.Context;
import android.os.Handler;

/**
 * Loads ads for a listener. With no ad network, each load ends in onAdFailedToLoad, delivered on
 * the main looper like a real load result.
 */
public final class AdLoader {
    private AdLoader() {
    }

    public static void load(Context context, final AdEventListener listener) {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(new AdLoadError(AdLoadError.ERROR_CODE_NETWORK_ERROR, "No ad network"));
            }
        });
    }
}
