/*
 * Wraps a string in a new StringBuilder so callers can keep appending.
 */
package unnamed;

public class BuilderUtils {
    public static StringBuilder fromString(final String s) {
        return new StringBuilder().append(s);
    }
}
