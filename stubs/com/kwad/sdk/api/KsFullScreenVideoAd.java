// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.StandInAd;

public class KsFullScreenVideoAd extends KsAdBase {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        StandInAd.showOverlay(activity, () -> listener.onAdClicked(), () -> {
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        });
        listener.onVideoPlayStart();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }
}
