package unnamed;

/** Another name under which callers reach {@link StringDecoder}. */
public final class DataParser {
    public static String decrypt(String text) {
        return StringDecoder.decrypt(text);
    }
}
