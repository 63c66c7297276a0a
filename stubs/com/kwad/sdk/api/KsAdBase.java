// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

/** What every stand-in Kuaishou ad has: its media extras. */
public abstract class KsAdBase {
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public boolean isAdEnable() {
        return true;
    }
}
