package com.zx.network;

/** The ids the SDK reports about its cache: the client id, the device key and the channel tag. */
public class CacheInfo {
    public final String id = CacheManager.clientId;
    public final String key = CacheManager.deviceKey;
    public final String tag = CacheManager.errorTag;

    public static final class Holder {
        public static final CacheInfo INSTANCE = new CacheInfo();
    }
}
