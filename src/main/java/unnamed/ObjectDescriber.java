package unnamed;

/** Short descriptions of an object for toString: its class's simple name and its identity hash in hex. */
public final class ObjectDescriber {
    public static String describe(Object o) {
        return o.getClass().getSimpleName();
    }

    public static String getClassName(Object o) {
        return describe(o);
    }

    public static String identityHash(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
