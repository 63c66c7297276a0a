/*
 * Guards one-time SDK startup with a static AtomicBoolean. init sets the flag and queues setup on
 * the single-threaded init executor. The setup loads settings and then gets the SdkInstance
 * through getSdkInstance, which throws unless the PermissionManager shows no pending dialog and a
 * granted state. getInstance returns the singleton only after init has set the flag.
 */
package com.zx.network;

import android.content.Context;
import android.os.Handler;

import com.zx.module.annotation.Java2C;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StringDecoder;

public class SdkInitializer {

    /**
     * Set before the setup runs, so getInstance succeeds as soon as init returns, even if the
     * setup later fails and clears the flag.
     */
    public final static AtomicBoolean initialized = new AtomicBoolean(false);

    public static SdkInstance getSdkInstance() {
       Handler handler = PermissionManager.handler;
       PermissionManager pm = PermissionManager.InstanceHolder.instance;
        // Both checks must pass; failing either one throws RuntimeException and no instance is
        // returned.
        if (pm.shouldShowDialog()) {
            throw new RuntimeException(StringDecoder.decrypt(""));
        }
        if (!pm.isGranted()) {
            throw new RuntimeException(StringDecoder.decrypt(""));
        }
       AtomicBoolean started = SdkInstance.started;
       return SdkInstance.InstanceHolder.instance;
    }

    public final static SdkInitializer getInstance() {
        if (initialized.get()) {
            return InstanceHolder.instance;
        } else {
            throw new IllegalStateException(StringDecoder.decrypt(""));
        }
    }

    // Runs the setup once on the init executor; the flag is cleared again when it fails.
    public static void init(final Context context) {
        try {
            // getAndSet makes any later or concurrent call return without queuing the setup again.
            if (initialized.getAndSet(true)) {
                return;
            }
            ThreadPools.InstanceHolder.instance.initExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        CacheManager.loadSettings(context);
                        // A start failure is caught here and does not clear the flag, so init will
                        // not retry it; only a failure in loading settings resets the flag.
                        try {
                            SdkInitializer.getSdkInstance().start();
                        } catch (Throwable throwable) {
                            StringDecoder.decrypt("");
                            String message = StringDecoder.decrypt("") + throwable.getMessage();
                        }
                    } catch (Throwable throwable) {
                        ErrorReporter.report(throwable, StringUtil.newBuilder(StringDecoder.decrypt("")));
                        SdkInitializer.initialized.set(false);
                    }
                }
            });
        } catch (Throwable throwable) {
            // Also resets the flag when queuing the task throws, so a later init can try again.
            SdkInitializer.initialized.set(false);
            Logger2.logDebug(StringDecoder.decrypt("") + throwable);
        }
    }


    public static final class InstanceHolder{
        public static final SdkInitializer instance = new SdkInitializer();
    }

    @Java2C.Method2C
    public native String a(String s1, String s2) throws Throwable;
}
