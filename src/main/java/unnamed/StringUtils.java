/*
 * Static string helpers: a null-safe emptiness check, content equality, stack trace text, and a
 * decrypt pass-through to StringDecoder.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * 字符串辅助类
 */
public final class StringUtils {

  public static boolean isEmpty(CharSequence value) {
    return value == null || value.length() == 0;
  }

  /**
   * Compares contents for any mix of CharSequence types. For example, a String and a StringBuilder
   * both holding "ab" are equal, and two nulls are equal.
   */
  public static boolean isEqual(CharSequence c1, CharSequence c2) {
    if (c1 == c2) {
      return true;
    }

    if (c1 == null || c2 == null) {
      return false;
    }

    final int length = c1.length();

    if (length != c2.length()) {
      return false;
    }

    if (c1 instanceof String && c2 instanceof String) {
      return c1.equals(c2);
    }

    for (int i = 0; i < length; i++) {
      if (c1.charAt(i) != c2.charAt(i)) {
        return false;
      }
    }

    return true;
  }

  public static String getStackTrace(Throwable throwable) {
    if (throwable == null) {
      return "";
    }
    // Walks the whole cause chain. Any UnknownHostException link gives an empty string, the same
    // result as null input.
    for (Throwable t = throwable; t != null; t = t.getCause()) {
      if (t instanceof UnknownHostException) {
        return "";
      }
    }
    StringWriter writer = new StringWriter();
    PrintWriter printWriter = new PrintWriter(writer);
    // printStackTrace also writes the causes, so the text covers the whole chain.
    throwable.printStackTrace(printWriter);
    printWriter.flush();
    return writer.toString();
  }

  public static String decrypt(String text) {
    return StringDecoder.decrypt(text);
  }
}
