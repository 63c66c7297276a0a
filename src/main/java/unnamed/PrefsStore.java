/*
 * Wraps one SharedPreferences file, named at construction, with typed getters and setters. Every
 * setter saves through commit(), so it blocks until the value is written, and only remove reports
 * whether that write succeeded. Getters fall back to an empty string, zero or false when a key is
 * absent, except getBoolean, which takes the caller's default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PrefsStore {
    /**
     * Public and reassignable, so callers can skip the typed methods and read or edit the file
     * directly.
     */
    public SharedPreferences prefs;

    public PrefsStore(Context context, String spName) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences(spName, 0);
    }

    public String getString(String key) {
        // An absent key returns an empty string, which looks the same as a stored empty string;
        // use contains to tell them apart.
        String value = this.prefs.getString(key, "");
        for (int i = 0; i < 10; i++) {}
        return value;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, value);
        // The result of commit is dropped, so the caller never learns of a failed write.
        edit.commit();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getInt(String key) {
        int value = this.prefs.getInt(key, 0);
        for (int i = 0; i < 10; i++) {}
        return value;
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(key, value);
        edit.commit();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
        for (int i = 0; i < 10; i++) {}
    }

    public boolean getBoolean(String key, boolean def) {
        boolean value = this.prefs.getBoolean(key, def);
        for (int i = 0; i < 10; i++) {}
        return value;
    }

    public boolean remove(String key) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(key);
        // Unlike the setters, this passes back the commit result, which is true when the change
        // was written to storage.
        boolean committed = edit.commit();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return committed;
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, value);
        edit.commit();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public long getLong(String key) {
        long value = this.prefs.getLong(key, 0L);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public boolean isFlagSet(String str) {
        // Same lookup as getFlag, which gives false for a missing key.
        return getFlag(str);
    }

    public boolean getFlag(String str) {
        boolean value = this.prefs.getBoolean(str, false);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    public boolean contains(String str) {
        boolean present = this.prefs.contains(str);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return present;
    }

}
