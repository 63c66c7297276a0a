/*
 * Turns text into a lowercase-style hexadecimal digest string: md5 runs the text's bytes through a
 * MessageDigest, bytesToHex walks the digest, and byteToHex maps each byte's two nibbles through
 * the hexDigits table. The table is built once, when the class loads, from decoded strings.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Utils {

    /**
     * Indexed by a nibble value from 0 to 15, so exactly sixteen entries are required.
     */
    public static final String[] hexDigits = {
            StringDecoder.decrypt("CA=="),
            StringDecoder.decrypt("CQ=="),
            StringDecoder.decrypt("Cg=="),
            StringDecoder.decrypt("Cw=="),
            StringDecoder.decrypt("DA=="),
            StringDecoder.decrypt("DQ=="),
            StringDecoder.decrypt("Dg=="),
            StringDecoder.decrypt("Dw=="),
            StringDecoder.decrypt("AA=="),
            StringDecoder.decrypt("AQ=="),
            StringDecoder.decrypt("WQ=="),
            StringDecoder.decrypt("Wg=="),
            StringDecoder.decrypt("Ww=="),
            StringDecoder.decrypt("XA=="),
            StringDecoder.decrypt("XQ=="),
            StringDecoder.decrypt("Xg=="),
    };

    public static String byteToHex(byte b) {
        // Java bytes are signed, so -1 becomes 255 here, giving high 15 and low 15.
        int n = b;
        if (n < 0)
            n = 256 + n;
        int high = n / 16;
        int low = n % 16;
        return hexDigits[high] + hexDigits[low];
    }

    public static String bytesToHex(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHex(b[i]));
        }
        return resultSb.toString();
    }

    public static String md5(String text) {
        String resultString = null;
        try {
            // A null text throws here and is caught, so the method returns null; if a later step
            // fails, the copied text is returned instead of a digest.
            resultString = new String(text);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decrypt("dXIB"));
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // across devices.
            resultString = bytesToHex(md.digest(resultString.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultString;
    }
}
