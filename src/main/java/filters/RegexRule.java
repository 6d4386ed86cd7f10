package filters;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * A rule written as "/regex/": it matches a URL in which the regex finds a match. A regex that
 * does not compile never matches.
 */
public final class RegexRule extends Rule {
    private final Pattern regex;

    public RegexRule(String regex, boolean flag) {
        super(regex, flag);
        Pattern compiled;
        try {
            compiled = Pattern.compile(regex);
        } catch (PatternSyntaxException e) {
            compiled = null;
        }
        this.regex = compiled;
    }

    @Override
    public boolean matches(String url) {
        return regex != null && regex.matcher(url).find();
    }
}
