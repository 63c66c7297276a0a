package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ObjectUtils extends EmptyHolder2 {
    /**
     * Determines whether two possibly-null objects are equal. Returns:
     *
     * <ul>
     *   <li>{@code true} if {@code a} and {@code b} are both null.
     *   <li>{@code true} if {@code a} and {@code b} are both non-null and they are equal according
     *       to {@link Object#equals(Object)}.
     *   <li>{@code false} in all other situations.
     * </ul>
     *
     * @param a a object
     * @param b a object to be compared with {@code a} for equality
     * @return {@code true} if the objects are equal, {@code false} otherwise
     */
    public static boolean objectsEqual(@NullableDecl Object a, @NullableDecl Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
