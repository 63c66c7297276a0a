// Stand-in for the GDT ad SDK (com.qq.e): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.ads.StandInAd;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadFullScreenAD() {
        StandInAd.post(() -> {
            loaded = StandInAd.fill;
            if (loaded) {
                listener.onADReceive();
                listener.onVideoCached();
                listener.onRenderSuccess();
            } else {
                listener.onNoAD(AdError.noAd());
            }
        });
    }

    /** The half-screen interstitial loads and shows as the full-screen one. */
    public void loadAD() {
        loadFullScreenAD();
    }

    public void show(Activity activity) {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        StandInAd.showOverlay(activity, listener::onADClicked, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }

    public void destroy() {
    }
}
