package unnamed;

/** Another name under which callers reach {@link StringDecoder}. */
public final class StringCipher {
    public static String decrypt(String text) {
        return StringDecoder.decrypt(text);
    }
}
