// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd {
    interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }
}
