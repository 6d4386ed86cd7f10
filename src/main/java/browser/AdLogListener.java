/*
 * Logs each ad lifecycle callback (loaded, opened, clicked, closed, failed to load) as a debug
 * message under the BrowserActivity tag; the AdLoadError passed on failure is not included in the
 * message.
 */
package browser;

import android.util.Log;

import ads.AdEventListener;
import ads.AdLoadError;

public final class AdLogListener extends AdEventListener {
    @Override
    public final void onAdClosed() {
        Log.d("BrowserActivity", "Ad closed");
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        Log.d("BrowserActivity", "Ad failed to load");
    }

    @Override
    public final void onAdOpened() {
        Log.d("BrowserActivity", "Ad opened");
    }

    @Override
    public final void onAdClicked() {
        Log.d("BrowserActivity", "Ad clicked");
    }

    @Override
    public final void onAdLoaded() {
        Log.d("BrowserActivity", "Ad loaded");
    }
}
