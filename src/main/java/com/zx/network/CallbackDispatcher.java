/*
 * Parses one JSON result and delivers it to every listener queued in the shared map, keyed by
 * session id, removing each session's entry once its listeners have been called. A malformed
 * string fails all queued listeners instead.
 */
package com.zx.network;

import com.zx.sdk.api.ZXIDListener;

import java.util.AbstractMap;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class CallbackDispatcher extends ResultHandler {

    /* Мап для хранения списка слушателей для каждого установленного сейчас SessionId */
    public final ConcurrentHashMap<String, LinkedList<ZXIDListener>> listeners;

    {
        listeners = new ConcurrentHashMap<>();
    }


    @Override
    public void handle(String json){
        try {
            JSONObject result = new JSONObject(json);
            int code = result.getInt(StringDecoder.decode(""));
            String message = result.optString(StringDecoder.decode(""));

            Set<String> keys = ((AbstractMap<String, LinkedList<ZXIDListener>>) listeners).keySet();
            for (String sessionId : keys) {
                for (ZXIDListener listener : listeners.get(sessionId)) {
                    // Code 0 means success. The identifier field is read once per listener, so a
                    // missing field throws and is handled by the catch below.
                    if (code == 0) {
                        String zxid = result.getString(StringDecoder.decode(""));
                        listener.onSuccess(buildResult(sessionId, zxid));
                    } else {
                        listener.onFailed(code, message);
                    }
                }
                listeners.remove(sessionId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            for (String sessionId : listeners.keySet()) {
                // remove both detaches the list and returns it, so each listener is failed once
                // with code 10000 and the parse error text.
                for (ZXIDListener listener : listeners.remove(sessionId)) {
                    listener.onFailed(10000, e.getMessage());
                }
            }
        }
    }
}
