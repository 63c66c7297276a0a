/*
 * Sets one content layout and reports each intent redelivered to this instance through the Sensors
 * Data push helper; the activity keeps no fields or shared state.
 */
package com.lorrovan.adhere.junk.towstray;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ExpectancyXOutdoorsActivity extends Activity
{
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thin_r_luminous_activity);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not stored with setIntent, so getIntent() still returns the launching
        // one.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
