// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
