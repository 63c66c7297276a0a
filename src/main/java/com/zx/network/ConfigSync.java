package com.zx.network;

/** SessionManager under the name MessageNotifier calls it by. */
public class ConfigSync extends SessionManager {
}
