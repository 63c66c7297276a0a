/*
 * Builds a two-field JSON string from a numeric code and a message under decoded key names; a
 * failed put is ignored and the fields added so far are returned.
 */
package com.zx.network;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * JSON构建器
 */
public class JsonBuilder {
    public static String buildJson(int code, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decrypt(""), code);
            json.put(StringDecoder.decrypt(""), message);
        } catch (Exception ignored) {
        }
        return json.toString();
    }
}
