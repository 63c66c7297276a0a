/*
 * Inflates one layout when created and, on each intent redelivered to this running instance,
 * reports it through the Sensors Data push auto-track helper; no fields or shared state.
 */
package com.lorrovan.adhere.junk.towstray;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AwarenessNRestrictiveActivity extends Activity
{
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cellar_r_fragmentary_activity);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() is not updated by this method, so it still holds the intent that started the
        // activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
