// Stand-in for the Sensors analytics SDK's event listener.
package com.sensorsdata.analytics.android.sdk.listener;

import org.json.JSONObject;

public interface SAEventListener {
    void login();

    void logout();

    void resetAnonymousId();

    void identify();

    void trackEvent(JSONObject eventJson);
}
