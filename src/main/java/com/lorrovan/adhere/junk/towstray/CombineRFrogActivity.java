/*
 * Presents one fixed layout and forwards intents that arrive at an already running instance to the
 * Sensors Data push helper, keeping no state in the activity itself.
 */
package com.lorrovan.adhere.junk.towstray;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class CombineRFrogActivity extends Activity
{
    public void onCreate(Bundle savedInstanceState)
    {
        // super.onCreate must come before anything else; Android throws if an activity skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.float_asleep_snobbish_activity);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
