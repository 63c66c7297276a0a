/*
 * Sets a single content layout at creation and routes each new intent for the live instance
 * through the Sensors Data push auto-track helper; the activity holds no fields.
 */
package com.lorrovan.adhere.junk.towstray;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class CrewHSolidifyActivity extends Activity
{
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_a_grouping_activity);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent reaches the helper unchanged, and getIntent() keeps returning the original
        // launch intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
