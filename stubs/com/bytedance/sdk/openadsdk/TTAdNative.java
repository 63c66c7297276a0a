// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;

import standin.ads.StandInAd;

/** Loads answer on the main thread: an ad for the slot, or "no ad" when StandInAd.fill is off. */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        StandInAd.post(() -> {
            if (!StandInAd.fill) {
                listener.onSplashLoadFail(new CSJAdError(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE));
                return;
            }
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd(context));
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
            } else {
                listener.onError(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE);
            }
        });
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd()));
            } else {
                listener.onError(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE);
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        StandInAd.post(() -> {
            if (!StandInAd.fill) {
                listener.onError(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        StandInAd.post(() -> {
            if (!StandInAd.fill) {
                listener.onError(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(java.util.List<TTNativeExpressAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(java.util.List<TTNativeAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
