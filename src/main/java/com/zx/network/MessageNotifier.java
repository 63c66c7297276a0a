/*
 * Sends a status message to the attached listener: it fetches config when CacheManager is not
 * enabled, syncs config, then wraps a zero code and the cache's JSON text into one JSON object.
 */
package com.zx.network;

import android.text.TextUtils;

import com.zx.module.base.Listener;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class MessageNotifier implements ModuleEvents {

    public Listener listener;

    public final AtomicBoolean started = new AtomicBoolean(false);

    public final AtomicBoolean stopped = new AtomicBoolean(false);

    /**
     * 消息上报
     */
    public static void notifyStatus(MessageNotifier notifier) throws Throwable {
        // Captured before fetch and sync so a client ID they change can be detected afterwards.
        String clientId = CacheManager.clientId;
        if (!CacheManager.enabled) {
            ConfigFetcher.fetchConfig();
        }
        ConfigSync.sync();

        JSONObject message = new JSONObject();
        message.put(StringDecoder.decrypt(""), 0);
        String jsonText = CacheManager.toJsonString();
        message.put(StringDecoder.decrypt(""), jsonText);
        String msg = message.toString();
        // Listener must be set beforehand; it is not null-checked here.
        notifier.listener.onMessage(StringDecoder.decrypt(""), msg);

        // 客户端 ID 变化时再次发送
        if (!TextUtils.equals(clientId, CacheManager.clientId)) {
            notifier.listener.onMessage(StringDecoder.decrypt(""), msg);
        }
    }

}
