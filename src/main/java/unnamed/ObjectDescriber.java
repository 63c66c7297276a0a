package unnamed;

/** Debug names of the coroutine copies: an object's simple class name and its identity hash in hex. */
public final class ObjectDescriber {
    private ObjectDescriber() {
    }

    public static String describe(Object value) {
        return value.getClass().getSimpleName();
    }

    public static String identityHash(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
