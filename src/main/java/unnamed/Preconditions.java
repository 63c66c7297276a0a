/*
 * Static guard helpers that throw when a reference is null or a condition is false, returning the
 * checked reference for inline use.
 */
package unnamed;

import java.util.Objects;

public final class Preconditions {

    /**
     * Check 方法
     */
    public static <T> T checkNotNull(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }

    /**
     * Check 方法
     */
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    /**
     * Check 方法
     */
    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Check 方法
     */
    public static void checkAllNotNull(Object... objects) {
        // Throws NullPointerException at the first null element; an empty array passes, and a null
        // array throws when the loop reads it.
        for (Object object : objects) {
            checkNotNull(object);
        }
    }
}
