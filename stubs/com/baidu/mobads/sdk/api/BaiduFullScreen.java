// Stand-in for the Baidu ad SDK (com.baidu.mobads): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import standin.ads.StandInAd;

/** A Baidu full-screen ad: it loads after a request and covers the top page until closed. */
public abstract class BaiduFullScreen extends BaiduBid {
    protected final Context context;
    protected boolean loaded;
    protected boolean shown;

    protected BaiduFullScreen(Context context) {
        this.context = context;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        StandInAd.post(() -> {
            loaded = StandInAd.fill;
            if (loaded) {
                onLoaded();
            } else {
                onNoAd(StandInAd.NO_AD_MESSAGE);
            }
        });
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void show() {
        show(context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity());
    }

    public void show(Activity activity) {
        if (!isReady() || activity == null) {
            return;
        }
        shown = true;
        StandInAd.showOverlay(activity, this::onClicked, this::onClosed);
        onShown();
    }

    protected abstract void onLoaded();

    protected abstract void onNoAd(String message);

    protected abstract void onShown();

    protected abstract void onClicked();

    protected abstract void onClosed();
}
