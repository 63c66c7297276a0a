// Stand-in for the Baidu ad SDK (com.baidu.mobads): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.ads.StandInAd;

public class BaiduNativeManager {
    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this(context, adPlaceId);
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse()));
            } else {
                listener.onNoAd(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE);
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
            } else {
                listener.onNoAd(StandInAd.NO_AD_CODE, StandInAd.NO_AD_MESSAGE);
            }
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
