package com.zx.network;

/** The store of the settings the SDK's server sends. */
public class SettingsManager {
    public final SecureStore store = SecureStoreProvider.Holder.INSTANCE.store;

    public static final class Holder {
        public static final SettingsManager instance = new SettingsManager();
    }
}
