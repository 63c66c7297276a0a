package com.zx.network;

/** The SDK's module that tells the app its messages (MessageNotifier). */
public interface ModuleEvents {
}
