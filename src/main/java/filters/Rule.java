package filters;

/**
 * One ad-block filter rule parsed from a filter-list line. exception marks an exception ("@@") rule.
 */
public class Rule {
    public final String pattern;
    public final boolean exception;

    public Rule(String pattern, boolean exception) {
        this.pattern = pattern;
        this.exception = exception;
    }
}
