package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringExtensionsKt {
    public static int computeIntFull(String str, int i, int i2, int i3, int i4, Object obj) {
        return StringOps.computeIntFull(str, i, i2, i3, i4, obj);
    }

    @Nullable
    public static final String resolveNullable(@NotNull String str) {
        return StringRules.resolveNullable(str);
    }

    public static long computeLongFull(String str, long j, long j2, long j3, int i, Object obj) {
        return StringOps.computeLongFull(str, j, j2, j3, i, obj);
    }

    public static final long computeLong(@NotNull String str, long j, long j2, long j3) {
        return StringOps.computeLong(str, j, j2, j3);
    }

    public static final boolean computeBoolean(@NotNull String str, boolean z) {
        return StringOps.computeBoolean(str, z);
    }

    public static final int computeIntRange(@NotNull String str, int i, int i2, int i3) {
        return StringOps.computeIntRange(str, i, i2, i3);
    }

    public static final int getDefaultInt() {
        return StringRules.getDefaultInt();
    }
}
