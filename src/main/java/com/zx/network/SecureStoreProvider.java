package com.zx.network;

/** The SDK's one SecureStore. */
public class SecureStoreProvider {
    public final SecureStore store = new SecureStore();

    public static final class Holder {
        public static final SecureStoreProvider INSTANCE = new SecureStoreProvider();
    }
}
