package com.zx.network;

/** The SDK's storage: its kept values and the state of the user's permission (0 not asked, 1 granted, 2 refused). */
public class SdkStorage {
    public final SecureStore secureStore = SecureStoreProvider.Holder.INSTANCE.store;

    public String readString(int key) {
        return secureStore.read(key);
    }

    public int state() {
        return secureStore.getExtras();
    }

    public void updateState(int state) {
        CacheManager.appContext.getSharedPreferences("zx_sdk", 0).edit().putInt("state", state).apply();
    }

    public static final class Holder {
        public static final SdkStorage storage = new SdkStorage();
    }
}
