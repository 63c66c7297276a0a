// Stand-in for the Shuzilm device-id SDK: the id is a random one made on first use and kept in the SDK's own
// preferences; it answers on a background thread.
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Main {
    private static final String PREFS = "shuzilm_standin";

    public static void init(Context context, String key) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answer(context, "open_id", listener);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        answer(context, "hms_id", listener);
    }

    /** The query id (DeviceIdManager): the same kept id. */
    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        answer(context, "query_id", listener);
    }

    private static void answer(Context context, String name, Listener listener) {
        new Thread(() -> listener.handler(id(context, name))).start();
    }

    private static synchronized String id(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(name, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(name, id).apply();
        }
        return id;
    }
}
