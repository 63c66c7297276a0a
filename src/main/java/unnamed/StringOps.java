package unnamed;

/** Numeric and boolean system properties with a default and a range (StringExtensionsKt); the *Full forms take a mask of the arguments left at their defaults (4: min 1, 8: max the type's largest). */
public final class StringOps {
    public static long computeLong(String name, long defaultValue, long min, long max) {
        String value = StringRules.resolveNullable(name);
        if (value == null) return defaultValue;
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    public static int computeIntRange(String name, int defaultValue, int min, int max) {
        return (int) computeLong(name, defaultValue, min, max);
    }

    public static boolean computeBoolean(String name, boolean defaultValue) {
        String value = StringRules.resolveNullable(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static int computeIntFull(String name, int defaultValue, int min, int max, int mask, Object unused) {
        if ((mask & 4) != 0) min = 1;
        if ((mask & 8) != 0) max = Integer.MAX_VALUE;
        return computeIntRange(name, defaultValue, min, max);
    }

    public static long computeLongFull(String name, long defaultValue, long min, long max, int mask, Object unused) {
        if ((mask & 4) != 0) min = 1;
        if ((mask & 8) != 0) max = Long.MAX_VALUE;
        return computeLong(name, defaultValue, min, max);
    }
}
