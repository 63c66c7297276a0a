/*
 * Receives broadcasts and, when the action equals one decoded action string, posts a
 * NotificationEvent on the default EventBus so its subscribers can react.
 */
package com.calvevan.major.business.systemaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.NotificationEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringDecoder;

public class SystemActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast goes to the analytics helper before any filtering, so even null or
        // unmatched intents reach it.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(StringDecoder.decrypt(""))) {
                EventBus.getDefault().post(new NotificationEvent());
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }
        }
    }
}
