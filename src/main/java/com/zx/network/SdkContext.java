package com.zx.network;

/** CacheManager under the name NetworkProbe calls it by. */
public class SdkContext extends CacheManager {
}
