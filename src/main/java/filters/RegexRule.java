package filters;

/**
 * A rule written as "/regex/"; pattern holds the regex between the slashes.
 */
public final class RegexRule extends Rule {
    public RegexRule(String regex, boolean exception) {
        super(regex, exception);
    }
}
