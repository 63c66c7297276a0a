// Stand-in for the Baidu ad SDK (com.baidu.mobads): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class SplashAd extends BaiduFullScreen {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        super(context);
        this.listener = listener;
    }

    protected void onLoaded() {
        listener.onADLoaded();
        listener.onAdCacheSuccess();
    }

    protected void onNoAd(String message) {
        listener.onAdFailed(message);
    }

    protected void onShown() {
        listener.onAdPresent();
    }

    protected void onClicked() {
        listener.onAdClick();
    }

    protected void onClosed() {
        listener.onAdDismissed();
    }

    public void destroy() {
    }
}
