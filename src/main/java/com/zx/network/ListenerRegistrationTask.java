/*
 * Runnable that adds a listener to the SDK instance's notifier under a marker name and creates the
 * list for that name on first use. Blank names are ignored. Adding the same listener again appends
 * a second entry rather than merging it. Errors go to ErrorReporter.
 */
package com.zx.network;

import android.text.TextUtils;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.LinkedList;

import unnamed.StringDecoder;

/**
 * 监听器注册任务
 */
public class ListenerRegistrationTask implements Runnable {
    public final String markerName;
    public final ZXIDChangedListener listener;

    public ListenerRegistrationTask(SdkInitializer sdkInitializer, String markerName, ZXIDChangedListener listener) {
        this.markerName = markerName;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            SdkInstance instance = SdkInitializer.getSdkInstance();
            IdChangeNotifier notifier = instance.notifier;
            if (!TextUtils.isEmpty(markerName)) {
                LinkedList<ZXIDChangedListener> list = notifier.listeners.get(markerName);
                if (list == null) {
                    list = new LinkedList<>();
                }
                list.add(listener);
                // The put is what stores a newly created list; putting back an existing list
                // changes nothing.
                notifier.listeners.put(markerName, list);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, StringBuilders.of(StringDecoder.decrypt("")));
        }
    }
}
