/*
 * Adapts a draw-feed video listener to the Bridge call protocol. The call method turns event code
 * 171101 into onClick and 171102 into onClickRetry, then passes the same arguments to the
 * overridable bh hook. It returns null on every path. With a null listener, call returns at once
 * and neither the listener nor the hook runs. The values method hands back the empty value set
 * stored at construction.
 */
package com.bytedance.sdk.openadsdk.r.bh.bh.bh;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import unnamed.ValueSetBuilder;

public class bh implements Bridge {

    private final TTDrawFeedAd.DrawVideoListener h;

    private ValueSet bh;

    public bh(TTDrawFeedAd.DrawVideoListener drawVideoListener) {
        this.h = drawVideoListener;
        this.bh = ValueSetBuilder.emptyValues;
    }

    // Hook for subclasses, invoked after every dispatched event.
    public void bh(int i, ValueSet valueSet, Class cls) {
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        TTDrawFeedAd.DrawVideoListener drawVideoListener = this.h;
        if (drawVideoListener == null) {
            return null;
        }
        // Any other code reaches no listener method but still falls through to the hook.
        if (i == 171101) {
            drawVideoListener.onClick();
        } else if (i == 171102) {
            drawVideoListener.onClickRetry();
        }
        bh(i, valueSet, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return this.bh;
    }
}
