/*
 * Reads and writes int values in one SharedPreferences file and keeps a counter there. getPrefs
 * fetches the file named PREFS_NAME on every call, through the app context held by the
 * PermissionManager singleton, opened with MODE_MULTI_PROCESS. getInt2 and putInt2 wrap it for a
 * single key, and the counter methods apply them to COUNTER_KEY.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    /**
     * All of these are resolved once, when the class initializes, and every later call reuses the
     * same strings.
     */
    public static final String PREFS_NAME = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_01 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_02 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_03 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_04 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_05 = StringDecryptor.decrypt("");
    public static final String COUNTER_KEY = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_07 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_08 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_09 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_10 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_11 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_12 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_13 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_14 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_15 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_16 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_17 = StringDecryptor.decrypt("");
    public static final String CONSTANT_KEY_18 = StringDecryptor.decrypt("");
    public static SharedPreferences getPrefs() {
        // PermissionManager must already hold an app context before any accessor here runs.
        return PermissionManager.getInstance().getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
    }

    public static int getInt2(String key, int def) {
        SharedPreferences temp = getPrefs();
        int intValue = temp.getInt(key, def);
        return intValue;
    }

    public static void putInt2(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this in the same process sees the new value.
        getPrefs().edit().putInt(key, value).apply();
    }

    public static int getCounter() {
        // A missing counter reads as 0, so the first increment stores 1.
        return getInt2(COUNTER_KEY, 0);
    }

    public static void incrementCounter() {
        // Reading and writing are two separate steps with no lock around them: 4 becomes 5, but
        // two concurrent calls can both read 4 and both store 5.
        int current = getCounter();
        putInt2(COUNTER_KEY, current + 1);
    }

}
