package filter;

/**
 * How the ad blocker filters: not at all, or everything except the whitelisted hosts.
 */
public enum FilterMode {
    NONE,
    WHITELIST
}
