// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.StandInAd;

public class KsRewardVideoAd extends KsAdBase {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    // The stand-in's video always plays to its end: closing it earns the reward.
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        StandInAd.showOverlay(activity, () -> listener.onAdClicked(), () -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
        listener.onVideoPlayStart();
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onExtraRewardVerify(int type);

        void onPageDismiss();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onRewardVerify();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);
    }
}
