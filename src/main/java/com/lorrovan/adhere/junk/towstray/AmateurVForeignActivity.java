/*
 * Displays a single layout resource and passes any intent delivered to the existing instance on to
 * the Sensors Data push helper; the class stores nothing between calls.
 */
package com.lorrovan.adhere.junk.towstray;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AmateurVForeignActivity extends Activity
{
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feud_n_inaudible_activity);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        // The superclass call runs first so normal activity handling happens before the helper
        // sees the intent.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
