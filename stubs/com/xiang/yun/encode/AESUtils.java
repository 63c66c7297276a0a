// Stand-in for the maker's AESUtils (device id and pay info encryption): Base64 of the text.
package com.xiang.yun.encode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AESUtils {
    public static String encrypt(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decrypt(String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }
}
