// Stand-in for the maker's ad core handler: an ad "loads" on the main thread without network and shows a plain view.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.major.adcore.ad.data.NativeAd;

import com.xiang.yun.major.adcore.global.AdSourceType;

import unnamed.AdContainer;
import unnamed.AdError3;
import unnamed.AdErrorInfo;
import unnamed.AdEventListener;
import unnamed.AdEventListener2;
import unnamed.AdInfo2;

public class XYAdHandler {
    private final XYAdRequest request;
    private final AdContainer adContainer;
    private AdEventListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NativeAd ad;
    private boolean destroyed;
    private View fullScreenView;

    public XYAdHandler(Context context, XYAdRequest request, AdContainer adContainer, AdEventListener listener) {
        this.request = request;
        this.adContainer = adContainer;
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            ad = new NativeAd();
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    // The stand-in has no cached ad to take: it loads a new one.
    public void loadPushCacheSafe() {
        load();
    }

    public AdInfo2 getCurrentAdInfo() {
        return ad == null ? null : new AdInfo2(AdSourceType.REWARD_VIDEO);
    }

    public XYAdHandler getSucceedLoader() {
        return ad == null ? null : this;
    }

    public AdInfo2 getLoaderAdInfo() {
        return getCurrentAdInfo();
    }

    public void trackMGet() {
    }

    public void pause() {
    }

    public boolean isReady() {
        return ad != null && !destroyed;
    }

    public void show(Activity activity) {
        show(activity, adContainer);
    }

    public void show(Activity activity, int volume) {
        show(activity, adContainer);
    }

    // A feed or banner ad goes into the container given; without one the ad covers the page until closed.
    public void show(Activity activity, AdContainer params) {
        if (!isReady()) {
            return;
        }
        if (params != null && params.getContainer() != null) {
            showInContainer(activity, params);
        } else {
            showFullScreen(activity);
        }
        if (listener != null) {
            listener.onAdStart();
        }
        if (listener instanceof AdEventListener2) {
            ((AdEventListener2) listener).onAdExposed(new AdError3(0, request.getAdId()));
        }
    }

    private void showInContainer(Activity activity, AdContainer params) {
        ViewGroup container = params.getContainer();
        INativeAdRender render = params.getRenderFactory() == null ? null
                : params.getRenderFactory().create(0, activity, container, ad);
        View adView;
        View clickView;
        View closeView = null;
        if (render != null) {
            render.render(ad);
            adView = render.getAdContainer();
            clickView = render.getClickView();
            closeView = render.getCloseBtn();
        } else {
            adView = plainView(activity, ad.getTitle());
            clickView = adView;
        }
        container.removeAllViews();
        container.addView(adView);
        if (clickView != null) {
            clickView.setOnClickListener(v -> onClicked());
        }
        if (closeView != null) {
            closeView.setOnClickListener(v -> {
                container.removeAllViews();
                if (listener != null) {
                    listener.onAdClosed();
                }
            });
        }
    }

    private void showFullScreen(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout page = new FrameLayout(activity);
        page.setBackgroundColor(Color.DKGRAY);
        TextView adView = plainView(activity, ad.getTitle());
        adView.setOnClickListener(v -> onClicked());
        page.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = plainView(activity, "X");
        close.setContentDescription("close");
        close.setOnClickListener(v -> closeFullScreen());
        page.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        content.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fullScreenView = page;
    }

    // The stand-in's video always plays to its end: closing it earns the reward.
    private void closeFullScreen() {
        removeFullScreen();
        if (listener instanceof AdEventListener2) {
            ((AdEventListener2) listener).onRewardEarned(new AdErrorInfo());
        }
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    private void onClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    private void removeFullScreen() {
        if (fullScreenView != null && fullScreenView.getParent() instanceof ViewGroup) {
            ((ViewGroup) fullScreenView.getParent()).removeView(fullScreenView);
        }
        fullScreenView = null;
    }

    private static TextView plainView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setBackgroundColor(Color.LTGRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void destroy() {
        destroyed = true;
        removeFullScreen();
    }

    public XYAdHandler(Context context, XYAdRequest request, AdContainer adContainer) {
        this(context, request, adContainer, null);
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public AdContainer getAdContainer() {
        return adContainer;
    }
}
