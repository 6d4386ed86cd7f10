// Stand-in for the ad SDK's load-error type, which no registry here serves. It carries what
// AdLoader reports when an ad cannot be loaded.
package ads;

/**
 * Why an ad failed to load: a numeric code and a readable message.
 */
public final class AdLoadError {
    /** The ad could not be requested because there is no ad network. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
