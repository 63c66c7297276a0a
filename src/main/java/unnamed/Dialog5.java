package unnamed;

/** Another name under which callers reach {@link StringDecoder}. */
public final class Dialog5 {
    public static String getDecryptedMessage(String text) {
        return StringDecoder.decrypt(text);
    }
}
