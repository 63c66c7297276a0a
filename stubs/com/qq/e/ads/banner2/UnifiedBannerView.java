// Stand-in for the GDT ad SDK (com.qq.e): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.ads.StandInAd;

/** A plain banner: it fills itself after loadAD, counts its exposure once shown and a click on it. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    public int winPrice = -1;
    public int lossPrice = -1;
    public String lossAdn;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                removeAllViews();
                addView(StandInAd.plainView(getContext(), "Ad"));
                listener.onADReceive();
                post(listener::onADExposure);
            } else {
                listener.onNoAD(AdError.noAd());
            }
        });
    }

    public int getECPM() {
        return StandInAd.priceFen;
    }

    /** The price level in yuan, as the loaders read it (a bidding source reads getECPM in fen). */
    public String getECPMLevel() {
        return String.valueOf(StandInAd.priceFen / 100d);
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
        lossAdn = adnId;
    }

    public void destroy() {
        removeAllViews();
    }
}
