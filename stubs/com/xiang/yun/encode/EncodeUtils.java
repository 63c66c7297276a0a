// Stand-in for the maker's EncodeUtils (request signing and body encoding): Base64 bodies, MD5 signs.
package com.xiang.yun.encode;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class EncodeUtils {
    public static String generateSign(JSONObject json) {
        return md5(String.valueOf(json));
    }

    public static String generateOpenSign(JSONObject json) {
        return md5(String.valueOf(json));
    }

    /** The body as sent: Base64 of its UTF-8 bytes. */
    public static String encryptAesBody(String body) {
        return Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8));
    }

    /** The body that encryptAesBody encoded, or null for text it did not encode. */
    public static String decryptAesBody(String body) {
        try {
            return new String(Base64.getDecoder().decode(body.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A server answer as sent: the text that Base64 encoded, or null for text it did not encode. */
    public static String decryptByPublic(String text) {
        return decryptAesBody(text);
    }

    public static String encryptAesWeb(String text) {
        return Base64.getUrlEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
