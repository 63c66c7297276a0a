package unnamed;

public final class StringDecoder {
    public static final StringDecryptor decoder;

    static {
        decoder = new StringDecryptor();
    }

    public static String decrypt(String str) {
        return decoder.decrypt(str, "86472393");
    }
}
