package com.zx.network;

import android.app.Activity;

import com.zx.sdk.api.PermissionCallback;

/** Shows the SDK's permission sheet (ActionSheetDialog): one choice grants (PermissionTask), the other refuses. */
public class PermissionDialogTask implements Runnable {
    public final PermissionManager manager;
    public final Activity activity;
    public final PermissionCallback callback;

    public PermissionDialogTask(PermissionManager manager, Activity activity, PermissionCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        final ActionSheetDialog dialog = new ActionSheetDialog(activity);
        dialog.middleClickListener = v -> {
            dialog.dismiss();
            ThreadPools.InstanceHolder.instance.initExecutor.execute(new PermissionTask(null, callback));
        };
        dialog.bottomClickListener = v -> {
            dialog.dismiss();
            StorageManager.PermissionChecker.instance.storage.updateState(2);
            callback.onUnauthorized();
        };
        dialog.show();
    }
}
