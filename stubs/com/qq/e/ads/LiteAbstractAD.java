// Stand-in for the GDT ad SDK (com.qq.e): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

import standin.ads.StandInAd;

/** What every stand-in GDT ad has: its price (fen) and the bidding notices it was sent. */
public abstract class LiteAbstractAD {
    public int winPrice = -1;
    public int lossPrice = -1;
    public int lossReason = -1;
    public String lossAdn;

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
        lossReason = reason;
        lossAdn = adnId;
    }
}
