// Stand-in for the maker's OAID helper (over the MSA device-id SDK, which no registry serves): the id is a random one
// made on first use and kept in the helper's own preferences; it answers on a background thread.
package com.xiang.yun.common.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.UUID;

public class MiitHelper {
    public interface IdCallback {
        void onSuccess(@NonNull String result);

        void onFailure(int code);
    }

    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        Context app = context.getApplicationContext();
        new Thread(() -> callback.onSuccess(oaid(app))).start();
    }

    private static synchronized String oaid(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("miit_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("oaid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", id).apply();
        }
        return id;
    }
}
