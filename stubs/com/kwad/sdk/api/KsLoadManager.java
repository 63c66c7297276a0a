// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.ads.StandInAd;

public class KsLoadManager {
    public String getBidRequestToken(KsScene scene) {
        return "ks-token-" + scene.posId;
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd()));
            } else {
                listener.onError(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE);
            }
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd());
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            } else {
                listener.onError(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE);
            }
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
            } else {
                listener.onError(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE);
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            } else {
                listener.onError(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE);
            }
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd()));
            } else {
                listener.onError(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE);
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            } else {
                listener.onError(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE);
            }
        });
    }

    public interface DrawAdListener {
        void onError(int code, String message);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onRequestResult(int count);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int count);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }
}
