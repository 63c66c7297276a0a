// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    public void setVideoSoundEnable(boolean enable) {
    }
}
