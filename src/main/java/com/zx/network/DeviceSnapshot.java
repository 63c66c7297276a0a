package com.zx.network;

/** The device facts the native library gathers (DeviceInfo.d). */
public class DeviceSnapshot {
}
