// Stand-in for the GDT ad SDK (com.qq.e): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

import standin.ads.StandInAd;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    public int winPrice = -1;
    public int lossPrice = -1;
    public String lossAdn;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        removeAllViews();
        addView(StandInAd.plainView(getContext(), "Ad"));
        listener.onRenderSuccess(this);
        post(() -> listener.onADExposure(this));
    }

    public AdData getBoundData() {
        return new AdData() {
            public int getECPM() {
                return NativeExpressADView.this.getECPM();
            }

            public String getECPMLevel() {
                return NativeExpressADView.this.getECPMLevel();
            }
        };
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
