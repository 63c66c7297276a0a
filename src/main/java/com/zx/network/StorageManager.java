package com.zx.network;

/** Hands out the SDK's storage. */
public class StorageManager {
    public final SdkStorage storage = SdkStorage.Holder.storage;

    public static final class PermissionChecker {
        public static final StorageManager instance = new StorageManager();
    }
}
