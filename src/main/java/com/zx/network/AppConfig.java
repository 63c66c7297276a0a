package com.zx.network;

/** CacheManager under the name some of the SDK's files call it by. */
public class AppConfig extends CacheManager {
}
