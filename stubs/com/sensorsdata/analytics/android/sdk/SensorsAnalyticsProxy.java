// Stand-in for the Sensors analytics SDK's proxy over one SensorsDataAPI.
package com.sensorsdata.analytics.android.sdk;

public class SensorsAnalyticsProxy {
    public final SensorsDataAPI api;

    public SensorsAnalyticsProxy(SensorsDataAPI api) {
        this.api = api;
    }
}
