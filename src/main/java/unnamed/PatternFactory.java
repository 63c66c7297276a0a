package unnamed;

import java.util.regex.Pattern;

/** Compiles RegexPatterns with the JDK's regular expressions (which are PCRE-like). */
public final class PatternFactory {
    public static RegexPattern create(String pattern) {
        final Pattern compiled = Pattern.compile(pattern);
        return new RegexPattern() {
            @Override public String pattern() { return compiled.pattern(); }

            @Override public RegexMatcher matcher(CharSequence t) { return new RegexMatcher(compiled.matcher(t)); }

            @Override public int flags() { return compiled.flags(); }

            @Override public String toString() { return compiled.toString(); }
        };
    }

    public static boolean supportsPcre() {
        return true;
    }
}
