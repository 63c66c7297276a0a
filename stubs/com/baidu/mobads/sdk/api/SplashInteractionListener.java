// Stand-in for the Baidu ad SDK (com.baidu.mobads): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onAdFailed(String reason);

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();

    void onADLoaded();

    void onAdPresent();

    void onAdDismissed();

    void onAdClick();
}
