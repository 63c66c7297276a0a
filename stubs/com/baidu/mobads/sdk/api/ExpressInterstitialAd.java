// Stand-in for the Baidu ad SDK (com.baidu.mobads): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class ExpressInterstitialAd extends BaiduFullScreen {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(context);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    protected void onLoaded() {
        listener.onADLoaded();
        listener.onVideoDownloadSuccess();
        listener.onAdCacheSuccess();
    }

    protected void onNoAd(String message) {
        listener.onNoAd(standin.ads.StandInAd.NO_AD_CODE, message);
    }

    protected void onShown() {
        listener.onADExposed();
    }

    protected void onClicked() {
        listener.onAdClick();
    }

    protected void onClosed() {
        listener.onAdClose();
    }
}
