package filters;

/**
 * One ad-block filter rule parsed from a filter-list line. flag marks an exception ("@@") rule.
 */
public class Rule {
    public final String pattern;
    public final boolean flag;

    public Rule(String pattern, boolean flag) {
        this.pattern = pattern;
        this.flag = flag;
    }
}
