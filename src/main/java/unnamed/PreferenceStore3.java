package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's plain key-value settings: one SharedPreferences file per value type, so a key names one value of each type. */
public final class PreferenceStore3 {
    private static SharedPreferences prefs(String type) {
        return AppBootstrap.getAppContext().getSharedPreferences("app_store_" + type, Context.MODE_PRIVATE);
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

    public static boolean getFlag(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static void putFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public static long getLong(String key, long defValue) {
        return prefs("long").getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs("long").edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return prefs("float").getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        prefs("float").edit().putFloat(key, value).apply();
    }

    /** A double is kept as its bits in a long. */
    public static double getDouble(String key, double defValue) {
        return Double.longBitsToDouble(prefs("double").getLong(key, Double.doubleToRawLongBits(defValue)));
    }

    public static void putDouble(String key, double value) {
        prefs("double").edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static String getString(String key) {
        return prefs("string").getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return prefs("string").getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs("string").edit().putString(key, value).apply();
    }
}
