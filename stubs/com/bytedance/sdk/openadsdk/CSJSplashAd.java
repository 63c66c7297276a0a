// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import standin.ads.StandInAd;

/** A splash ad: a plain view put into the given container; a click on it reports a click, then the ad closes (type 1). */
public class CSJSplashAd {
    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        view = StandInAd.plainView(context, "Ad");
        view.setOnClickListener(v -> {
            listener.onSplashAdClick(this);
            close(1);
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /** Not a download ad (4). */
    public int getInteractionType() {
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    public View getSplashView() {
        return view;
    }

    public void showSplashView(ViewGroup container) {
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSplashAdShow(this);
    }

    public void showSplashClickEyeView(ViewGroup container) {
        showSplashView(container);
    }

    private void close(int closeType) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        listener.onSplashAdClose(this, closeType);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
