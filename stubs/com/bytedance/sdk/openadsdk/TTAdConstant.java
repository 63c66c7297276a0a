// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
