package unnamed;

/**
 * The app's hidden strings stay hidden here: this decryptor decodes nothing and hands each text
 * back as it was given.
 */
public final class StringDecryptor {
    public static String decrypt(String text) {
        return text;
    }

    public String decrypt(String text, String key) {
        return text;
    }
}
