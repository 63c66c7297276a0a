/*
 * Implements the play-again condition callback by handing each returned Bundle to a Bridge.
 */
package com.bytedance.sdk.openadsdk.zv.bh.bh.bh.bh;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import unnamed.ValueSetBuilder;

public class bh implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {

    private final Bridge bh;

    public bh(Bridge bridge) {
        // A null bridge is swapped for ValueSetBuilder.defaultBridge here, so the final field is
        // never null and onConditionReturn needs no null check.
        this.bh = bridge == null ? ValueSetBuilder.defaultBridge : bridge;
    }

    @Override
    public void onConditionReturn(Bundle bundle) {
        // Forward the bundle as the single value of event 123101.
        ValueSetBuilder obtain = ValueSetBuilder.obtain(1);
        obtain.put(0, bundle);
        this.bh.call(123101, obtain.build(), Void.class);
    }
}
