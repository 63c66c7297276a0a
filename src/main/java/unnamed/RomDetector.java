/*
 * Identifies the device's system ROM once per process and answers yes/no queries against that
 * result. matchesRom probes up to five system properties in a fixed order through
 * readSystemProperty, which runs a command and reads the first line of its output. The first
 * non-empty value goes into cachedProp and picks a ROM key for cachedRom. If all are empty,
 * Build.DISPLAY or Build.MANUFACTURER decides. Every isRomKey and isPropMatch helper reads this
 * shared cache, so the first call of any of them fixes the answer for all later calls.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomDetector {
    public static final String ROM_KEY_1 = StringCipher.decrypt("");
    public static final String ROM_KEY_2 = StringCipher.decrypt("");
    public static final String ROM_KEY_3 = StringCipher.decrypt("");
    public static final String ROM_KEY_4 = StringCipher.decrypt("");
    public static final String ROM_KEY_5 = StringCipher.decrypt("");
    public static final String ROM_KEY_6 = StringCipher.decrypt("");
    public static final String ROM_KEY_7 = StringCipher.decrypt("");
    public static final String ROM_KEY_8 = StringCipher.decrypt("");
    public static final String ROM_KEY_9 = StringCipher.decrypt("");
    public static final String ROM_KEY_10 = StringCipher.decrypt("");
    public static final String ROM_KEY_11 = StringCipher.decrypt("");
    public static final String ROM_KEY_12 = StringCipher.decrypt("");

    /**
     * Null until matchesRom first runs; after that it holds either one of the ROM keys or the
     * upper-cased manufacturer.
     */
    public static String cachedRom;
    /**
     * Holds the property or display string that decided the ROM, or a fixed decoded value when the
     * manufacturer fallback is taken.
     */
    public static String cachedProp;

    public static boolean isRomKey1() {
        return matchesRom(ROM_KEY_1);
    }

    public static boolean isRomKey5() {
        return matchesRom(ROM_KEY_5);
    }

    public static boolean isRomKey7() {
        return matchesRom(ROM_KEY_7);
    }

    public static boolean isRomKey9() {
        return matchesRom(ROM_KEY_9);
    }

    public static boolean isRomKey10() {
        return matchesRom(ROM_KEY_10);
    }

    public static boolean isRomKey6() {
        return matchesRom(ROM_KEY_6);
    }

    public static boolean isRomKey2() {
        return matchesRom(ROM_KEY_2);
    }

    /**
     * True only when the cached property equals a fixed decoded value and the device runs API 29
     * or higher.
     */
    public static boolean isPropMatchQ() {
        return StringCipher.decrypt("").equals(getCachedProp()) && Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isRomKey4() {
        return matchesRom(ROM_KEY_4);
    }


    public static String getCachedProp() {
        if (null == cachedProp) {
            // An empty key only forces detection to run and fill cachedProp; the boolean result is
            // discarded.
            matchesRom("");
        }
        return cachedProp;
    }


    /**
     * Same test as isPropMatchQ, but the API floor is 26.
     */
    public static boolean isPropMatchOreo() {
        return StringCipher.decrypt("").equals(getCachedProp()) && Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isRomKey3() {
        return matchesRom(ROM_KEY_3);
    }

    /**
     * Returns the first output line of the command formed by a decoded prefix plus propName, or
     * null when the process cannot be started or reading fails.
     */
    public static String readSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec(StringCipher.decrypt("") + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // readLine gives null when the command prints nothing, and matchesRom treats that the
            // same as an empty value.
            line = input.readLine();
            input.close();
        } catch (IOException | IllegalArgumentException ex) {
            return null;
        } finally {
            // Closes the reader also on the path where readLine throws, since the close inside try
            // is then skipped.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    // Detects the ROM once from system properties and build info, then caches the result.
    public static boolean matchesRom(String romKey) {
        // After the first detection, every query reduces to one string comparison.
        if (null != cachedRom) {
            return cachedRom.equals(romKey);
        }

        // Each branch assigns cachedProp while testing it, so the kept value comes from the first
        // non-empty property. This order decides the result when several properties are set; for
        // example, the ROM_KEY_9 property maps to ROM_KEY_2.
        if (!TextUtils.isEmpty(cachedProp = readSystemProperty(ROM_KEY_8))) {
            cachedRom = ROM_KEY_1;
        } else if (!TextUtils.isEmpty(cachedProp = readSystemProperty(ROM_KEY_9))) {
            cachedRom = ROM_KEY_2;
        } else if (!TextUtils.isEmpty(cachedProp = readSystemProperty(ROM_KEY_10))) {
            cachedRom = ROM_KEY_4;
        } else if (!TextUtils.isEmpty(cachedProp = readSystemProperty(ROM_KEY_12))) {
            cachedRom = ROM_KEY_6;
        } else if (!TextUtils.isEmpty(cachedProp = readSystemProperty(ROM_KEY_11))) {
            cachedRom = ROM_KEY_5;
        } else {
            cachedProp = android.os.Build.DISPLAY;
            // Build.DISPLAY is upper-cased before the search, so the check can succeed only if
            // ROM_KEY_3 is itself upper case.
            if (cachedProp.toUpperCase().contains(ROM_KEY_3)) {

                cachedRom = ROM_KEY_3;
            } else {
                cachedProp = StringCipher.decrypt("");
                // Upper-cased, so an isRomKey method can match the manufacturer only if its key is
                // also upper case.
                cachedRom = android.os.Build.MANUFACTURER.toUpperCase();
            }
        }

        return cachedRom.equals(romKey);
    }
}
