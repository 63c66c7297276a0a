/*
 * Null-tolerant equality and array-based hashing helpers.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public final class ObjectHelper
        extends ObjectBase {

    /**
     * Two nulls are equal, while null never equals a non-null, because a.equals runs only when a
     * is non-null.
     */
    public static boolean isEqual(@NullableDecl Object a, @NullableDecl Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public static int hashOf(@NullableDecl Object... objects) {
        return Arrays.hashCode(objects);
    }
}
