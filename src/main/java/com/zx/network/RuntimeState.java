package com.zx.network;

/** The SDK's enabled flag while it runs. */
public class RuntimeState {
    public static int enabledFlag;
}
