/*
 * Wraps a listener so that two specific message ids reset the notifier's started flag to false
 * before the message is passed on unchanged to the wrapped listener.
 */
package com.zx.network;

import com.zx.module.base.Listener;

import unnamed.StringDecoder;

public class GuardedListener implements Listener {
    public final MessageNotifier state;
    public final Listener delegate;

    public GuardedListener(MessageNotifier state, Listener delegate) {
        this.state = state;
        this.delegate = delegate;
    }


    @Override
    public void onMessage(String guid, String message) {
        if (guid.equals(StringDecoder.decode("")) || guid.equals(StringDecoder.decode(""))) {
            state.started.set(false);
        }
        delegate.onMessage(guid, message);
    }
}
