/*
 * Static entry points that forward each call unchanged to StringOps or StringRules and return what
 * they return.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringExtensionsKt {
    public static int computeIntFull(String name, int defaultValue, int min, int max, int mask, Object unused) {
        return StringOps.computeIntFull(name, defaultValue, min, max, mask, unused);
    }

    /**
     * resolveNullable and getDefaultInt go to StringRules; every other method goes to StringOps.
     */
    @Nullable
    public static final String resolveNullable(@NotNull String name) {
        return StringRules.resolveNullable(name);
    }

    public static long computeLongFull(String name, long defaultValue, long min, long max, int mask, Object unused) {
        return StringOps.computeLongFull(name, defaultValue, min, max, mask, unused);
    }

    /**
     * computeLong and computeIntRange take no mask or extra Object, unlike the Full variants,
     * which pass both through as given.
     */
    public static final long computeLong(@NotNull String name, long defaultValue, long min, long max) {
        return StringOps.computeLong(name, defaultValue, min, max);
    }

    public static final boolean computeBoolean(@NotNull String name, boolean defaultValue) {
        return StringOps.computeBoolean(name, defaultValue);
    }

    public static final int computeIntRange(@NotNull String name, int defaultValue, int min, int max) {
        return StringOps.computeIntRange(name, defaultValue, min, max);
    }

    public static final int getDefaultInt() {
        return StringRules.getDefaultInt();
    }
}
