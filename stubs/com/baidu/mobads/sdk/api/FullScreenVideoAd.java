// Stand-in for the Baidu ad SDK (com.baidu.mobads): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends BaiduFullScreen {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(context);
        this.listener = listener;
    }

    protected void onLoaded() {
        listener.onAdLoaded();
        listener.onVideoDownloadSuccess();
    }

    protected void onNoAd(String message) {
        listener.onAdFailed(message);
    }

    protected void onShown() {
        listener.onAdShow();
    }

    protected void onClicked() {
        listener.onAdClick();
    }

    protected void onClosed() {
        listener.playCompletion();
        listener.onAdClose(1f);
    }

    public interface FullScreenVideoAdListener {
        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float playScale);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }
}
