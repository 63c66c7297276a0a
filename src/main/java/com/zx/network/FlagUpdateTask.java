/*
 * Runnable that stores an enabled switch as 1 or 0 in RuntimeState and persists it to the settings
 * store under slot 20. Errors are passed to ErrorReporter instead of propagating.
 */
package com.zx.network;

import unnamed.StringDecoder;

/**
 * 标志更新任务
 */
public class FlagUpdateTask implements Runnable {
    public final boolean enabled;

    public FlagUpdateTask(SdkInitializer sdkInitializer, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            SecureStore store = SettingsManager.Holder.instance.store;
            int flag = enabled ? 1 : 0;
            // Comparing first skips the store write when the value has not changed.
            if (flag != RuntimeState.enabledFlag) {
                RuntimeState.enabledFlag = flag;
                store.save(20, "" + RuntimeState.enabledFlag, false);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, StringBuilders.of(StringDecoder.decrypt("")));
        }
    }
}
