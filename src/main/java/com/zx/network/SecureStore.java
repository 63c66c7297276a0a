package com.zx.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

/**
 * The SDK's kept values by number (the app's preferences "zx_sdk"). Its keys for encrypted values come from the
 * native library, so values are kept as they are given.
 */
public class SecureStore {
    public SQLiteDatabase database;

    /** The SDK's database file (its tables are named by hidden strings). */
    public SQLiteDatabase openDatabase() {
        return CacheManager.appContext.openOrCreateDatabase("zx_sdk.db", Context.MODE_PRIVATE, null);
    }

    private SharedPreferences prefs() {
        return CacheManager.appContext.getSharedPreferences("zx_sdk", Context.MODE_PRIVATE);
    }

    public String read(int key) {
        return prefs().getString(String.valueOf(key), null);
    }

    public void save(int key, String value, boolean encrypted) {
        prefs().edit().putString(String.valueOf(key), value).apply();
    }

    public void storeValue(int key, String value, boolean encrypted) {
        save(key, value, encrypted);
    }

    public void setEnabled(int enabled) {
        prefs().edit().putInt("enabled", enabled).apply();
    }

    public int getStatus() {
        return prefs().getInt("enabled", 0);
    }

    public int getFlags() {
        return RuntimeState.enabledFlag;
    }

    public int getExtras() {
        return prefs().getInt("state", 0);
    }
}
