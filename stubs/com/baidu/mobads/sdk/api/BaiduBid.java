// Stand-in for the Baidu ad SDK (com.baidu.mobads): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

import standin.ads.StandInAd;

/** The price and the bidding notices every Baidu ad answers. */
public abstract class BaiduBid {
    public String winPrice;
    public String lossReason;
    public HashMap lossInfo;

    public String getECPMLevel() {
        return String.valueOf(StandInAd.priceFen);
    }

    public void biddingSuccess(String price) {
        winPrice = price;
    }

    public void biddingFail(String reason, HashMap info) {
        lossReason = reason;
        lossInfo = info;
    }
}
