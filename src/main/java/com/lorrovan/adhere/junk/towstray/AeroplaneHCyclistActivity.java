/*
 * Shows one fixed layout and, when a new intent reaches the running instance, hands it to the
 * Sensors Data push tracking helper; it keeps no state of its own.
 */
package com.lorrovan.adhere.junk.towstray;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AeroplaneHCyclistActivity extends Activity
{
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.glimpse_e_accidentally_activity);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // No setIntent call is made here, so getIntent() keeps returning the launching intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
