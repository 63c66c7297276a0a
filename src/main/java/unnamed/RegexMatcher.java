package unnamed;

import java.util.regex.Matcher;

/** A matcher of a RegexPattern against one input (the JDK's Matcher). */
public final class RegexMatcher {
    public final Matcher matcher;

    public RegexMatcher(Matcher matcher) {
        this.matcher = matcher;
    }
}
