package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Represents a regular expression that can be matched against input strings.
 *
 */
@GwtCompatible
public abstract class RegexPattern {

  /**
   * Compiles the given pattern string and creates an instance of this class containing the
   * results.
   */
  public static RegexPattern compile(String pattern) {
    return PatternFactory.create(pattern);
  }

  public static boolean isPcreLike() {
    return PatternFactory.supportsPcre();
  }

  /** Returns the regular expression from which this pattern was compiled. */
  public abstract String pattern();

  /**
   * Creates a matcher that matches this pattern against the given input string.
   */
  public abstract RegexMatcher matcher(CharSequence t);

  /** Returns the flags in effect for this pattern. */
  public abstract int flags();

  @Override
  public abstract String toString();
}
