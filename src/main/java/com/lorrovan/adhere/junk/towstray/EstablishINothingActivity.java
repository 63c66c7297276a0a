/*
 * Displays one layout resource and hands any intent delivered to the running instance to the
 * Sensors Data push auto-track helper, holding no state of its own.
 */
package com.lorrovan.adhere.junk.towstray;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class EstablishINothingActivity extends Activity
{
    public void onCreate(Bundle savedInstanceState)
    {
        // The base class must run its onCreate first, or Android aborts the launch with an
        // exception.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_assets_activity);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
