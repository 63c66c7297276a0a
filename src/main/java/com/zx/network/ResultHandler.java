package com.zx.network;

import org.json.JSONException;
import org.json.JSONObject;

/** Handles an answer of the native library (a JSON text) for the app's listeners. */
public abstract class ResultHandler {
    public abstract void handle(String json);

    /** A session's id for its listener: {sessionId: id}. */
    public String buildResult(String sessionId, String id) throws JSONException {
        return new JSONObject().put(sessionId, id).toString();
    }
}
