package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's key-value store for push, notification and ad timing values: one file per value type, so a key names one value of each type. */
public final class PrefStore {
    private static SharedPreferences prefs(String type) {
        return AppBootstrap.getAppContext().getSharedPreferences("app_pref_store_" + type, Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        return prefs("long").getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs("long").edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs("int").getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs("int").edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs("boolean").getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs("boolean").edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return prefs("string").getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs("string").edit().putString(key, value).apply();
    }

    /** When the value under this key was last fetched, 0 if never. */
    public static long getLastFetchTime(String key) {
        return getLong(key, 0L);
    }
}
