package unnamed;

/** Another name under which callers reach {@link StringDecoder}. */
public final class StringHelper {
    public static String decrypt(String text) {
        return StringDecoder.decrypt(text);
    }

    public static String decode(String text) {
        return StringDecoder.decrypt(text);
    }
}
