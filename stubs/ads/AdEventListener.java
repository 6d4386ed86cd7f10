// Stand-in for the ad SDK's ad listener base class, which no registry here serves. There is no ad
// network here: only the callbacks the project overrides are kept.
package ads;

/**
 * Receives the events of one ad. Every callback does nothing unless overridden.
 */
public abstract class AdEventListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }
}
