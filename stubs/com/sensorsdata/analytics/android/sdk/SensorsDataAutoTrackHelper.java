// Stand-in for the Sensors analytics SDK's click and web-view tracking: records nothing.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
    }

    /** The SDK's hook on WebView.postUrl (it tracks the page); the WebView has loaded it already. */
    public static void postUrl2(View webView, String url, byte[] postData) {
    }

    /** The WebView url hook: records nothing. */
    public static void loadUrl2(android.webkit.WebView webView, String url) {
    }
}
