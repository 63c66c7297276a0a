/*
 * Formats one log call and hands it to a wrapped sink. It builds a prefix from the tag and the
 * calling class and method, and appends any throwable's stack trace to the message. Messages that
 * parse as a JSON object or array are re-indented, and a class-and-line suffix is added when there
 * is no throwable. The caller is found by a fixed stack index, so it is only named correctly when
 * calls reach log through the expected number of frames.
 */
package com.zx.network;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 日志记录器
 */
public class LogcatLogger implements Logger {

    /**
     * Fallback tag, used when a call passes a null or empty tag.
     */
    public String tag = "";
    public LogSink2 sink;
    /**
     * Index into Thread.getStackTrace(). Adding or removing wrapper frames shifts which frame is
     * named; an index out of range is caught and leaves the prefix or suffix empty.
     */
    public int stackDepth = 8;

    public LogcatLogger(LogSink2 sink) {
        this.sink = LogAdapter.wrap(sink);
    }

    @Override
    public void log(int priority, String tag, String msg, Throwable tr) {
        String prefix = "";

        // 类名前缀
        try {
            StackTraceElement[] traces = Thread.currentThread().getStackTrace();
            StackTraceElement target = traces[stackDepth];
            // When the separator is missing, lastIndexOf gives -1, so the substring starts at 0
            // and the full class name is kept.
            prefix = String.format(StringDecoder.decrypt(""), target.getClassName().substring(target.getClassName().lastIndexOf(StringDecoder.decrypt("")) + 1), target.getMethodName());
        } catch (Throwable ignored) {
        }
        // 自定义tag
        if (TextUtils.isEmpty(tag)) {
            tag = this.tag;
        }
        if (!TextUtils.isEmpty(tag)) {
            prefix = tag + StringDecoder.decrypt("") + prefix;
        }

        if (tr != null && msg != null) {
            msg += StringDecoder.decrypt("") + stackTraceToString(tr);
        }
        if (tr != null && msg == null) {
            msg = stackTraceToString(tr);
        }

        // A null or empty message is replaced before trim(), so trim() never sees null.
        if (TextUtils.isEmpty(msg)) {
            msg = StringDecoder.decrypt("");
        }
        msg = msg.trim();

        // 美化json
        if (msg.startsWith(StringDecoder.decrypt("")) && msg.endsWith(StringDecoder.decrypt(""))) {
            // If parsing fails, the message stays as it was; toString(2) indents by two spaces.
            try {
                JSONObject obj = new JSONObject(msg);
                msg = obj.toString(2);
            } catch (Throwable ignored) {
            }
        }
        if (msg.startsWith(StringDecoder.decrypt("")) && msg.endsWith(StringDecoder.decrypt(""))) {
            try {
                JSONArray obj = new JSONArray(msg);
                msg = obj.toString(2);
            } catch (Throwable ignored) {
            }
        }

        String suffix = "";
        // 行号后缀
        try {
            StackTraceElement[] traces = Thread.currentThread().getStackTrace();
            StackTraceElement target = traces[stackDepth];
            suffix = String.format(StringDecoder.decrypt(""), target.getClassName().substring(target.getClassName().lastIndexOf(StringDecoder.decrypt("")) + 1) + StringDecoder.decrypt(""), target.getLineNumber());
        } catch (Throwable ignored) {
        }
        // When a throwable is given, the message ends with its stack trace and gets no suffix.
        if (tr == null) {
            msg += " " + suffix;
        }

        // 交给sink打印日志
        sink.log(priority, prefix, msg);
    }

    /**
     * printStackTrace writes the whole trace of tr, including its "Caused by" sections, into a
     * byte buffer, which is returned as a string. tr must be non-null.
     */
    public static String stackTraceToString(Throwable tr) {
        Throwable t = tr;
        while (t != null) {
            t = t.getCause();
        }
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        PrintWriter pw = new PrintWriter(arrayOutputStream, false);
        tr.printStackTrace(pw);
        pw.flush();
        return arrayOutputStream.toString();
    }

}
