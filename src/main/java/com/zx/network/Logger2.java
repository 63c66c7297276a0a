/*
 * Forwards info messages to SdkLogger and puts a decoded placeholder in place of null. The enabled
 * flag gates only the step that builds a wrapped string in each method.
 */
package com.zx.network;

import unnamed.StringDecoder;

public class Logger2 {
    public static boolean enabled = true;

    public static void logInfo(String info) {
        if (enabled) {
            StringDecoder.decrypt("");
            String str = StringBuilders.of(StringDecoder.decrypt("")).append(info == null ? StringDecoder.decrypt("") : info).append(StringDecoder.decrypt("")).toString();
        }
        // This call is outside the enabled check, so setting enabled to false does not silence
        // logInfo.
        SdkLogger.logInfo(info == null ? StringDecoder.decrypt("") : info);
    }

    public static void logDebug(String info) {
        if (enabled) {
            StringDecoder.decrypt("");
            String str = StringBuilders.of(StringDecoder.decrypt("")).append(info == null ? StringDecoder.decrypt("") : info).append(StringDecoder.decrypt("")).toString();
        }
    }
}
