// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The token a bidding request carries: the slot's code id, the ad type and whether it is an express ad. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return slot.getCodeId() == null ? null : slot.getCodeId() + ":" + adType + ":" + express;
    }
}
