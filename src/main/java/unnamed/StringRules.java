package unnamed;

/** System properties as the coroutine settings read them (StringExtensionsKt): a property, or null where it can't be read. */
public final class StringRules {
    public static String resolveNullable(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The number of processors, the default of the pool sizes. */
    public static int getDefaultInt() {
        return Runtime.getRuntime().availableProcessors();
    }
}
