package com.zx.network;

import android.os.Handler;
import android.os.Looper;

/** The user's permission for the SDK, kept in its storage. */
public class PermissionManager {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Not asked yet. */
    public boolean shouldShowDialog() {
        return StorageManager.PermissionChecker.instance.storage.state() == 0;
    }

    public boolean isGranted() {
        return StorageManager.PermissionChecker.instance.storage.state() == 1;
    }

    public static final class InstanceHolder {
        public static final PermissionManager instance = new PermissionManager();
    }
}
