/*
 * Sets a single layout at creation and forwards any intent for the live instance to the Sensors
 * Data push auto-track helper; the activity itself keeps nothing.
 */
package com.lorrovan.adhere.junk.towstray;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class MaintenanceBCitizenshipActivity extends Activity
{
    public void onCreate(Bundle savedInstanceState)
    {
        // super.onCreate has to be called before setContentView, or Android throws when the
        // activity starts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_s_leapfrog_activity);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
