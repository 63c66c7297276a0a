package com.zx.network;

import unnamed.StringDecoder;

public class ToggleTask implements Runnable {
    public final boolean enabled;

    public ToggleTask(SdkInitializer sdkInitializer, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {

        try {
            SettingsManager.Holder.instance.store.setEnabled(enabled ? 1 : 0);
        } catch (Throwable e) {
            ErrorReporter.report(e, LogFormat
                    .newBuilder(StringDecoder.decrypt(""))
            );
        }
    }
}
