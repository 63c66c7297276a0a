/*
 * Resolves a permission request into a single callback through the shared PermissionManager. It
 * posts a dialog task to the manager's handler when a dialog is due, and otherwise reports
 * authorized or unauthorized at once. Any throwable is reported rather than thrown.
 */
package com.zx.network;

import android.app.Activity;
import android.os.Handler;

import com.zx.sdk.api.PermissionCallback;

import unnamed.StringDecoder;

public class PermissionRequestTask implements Runnable{
    public final PermissionCallback callback;
    public final Activity activity;

    /**
     * The SdkInitializer argument is not stored.
     */
    public PermissionRequestTask(SdkInitializer sdkInitializer , final PermissionCallback callback , final Activity activity){
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            PermissionCallbackWrapper wrapper= new PermissionCallbackWrapper(callback);
            Handler handler = PermissionManager.handler;
            PermissionManager pm = PermissionManager.InstanceHolder.instance;
            // Both checks read the singleton's state at the moment run executes, not when the task
            // was created.
            if(pm.shouldShowDialog()){
                handler.post(new PermissionDialogTask(pm, activity, wrapper));
            }else if(pm.isGranted()){
                // These callbacks run on whichever thread executes run, not on the handler's
                // thread.
                wrapper.onAuthorized();
            }else{
                wrapper.onUnauthorized();
            }
        }catch (Throwable throwable){
            ErrorReporter.report(throwable , StringUtil.newBuilder(StringDecoder.decrypt("")));
        }
    }
}
