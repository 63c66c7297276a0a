/*
 * Presents a single layout and lets the Sensors Data push helper see every intent that reaches the
 * already running instance; the activity keeps no state.
 */
package com.lorrovan.adhere.junk.towstray;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class WorshipSRefutationActivity extends Activity
{
    public void onCreate(Bundle savedInstanceState)
    {
        // The superclass onCreate must run first; Android throws an exception if an activity skips
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_s_carnation_activity);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
