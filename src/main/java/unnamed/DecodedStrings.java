/*
 * Holds shared string constants; two are computed at class load, one is a literal key.
 */
package unnamed;

/**
 * Decoded strings
 */
public class DecodedStrings {

    public static String FIRST_VALUE = Dialog5.getDecryptedMessage("");
    public static String SECOND_VALUE = Dialog5.getDecryptedMessage("");
    public static final String KEY_AUTO_REPAIR = "auto_repair";

}
