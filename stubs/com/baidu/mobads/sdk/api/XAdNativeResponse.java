// Stand-in for the Baidu ad SDK (com.baidu.mobads): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class XAdNativeResponse extends BaiduBid implements NativeResponse {
    private AdInteractionListener listener;
    private boolean exposed;

    public void preloadVideoMaterial() {
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Ad";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    public String getBaiduLogoUrl() {
        return "";
    }

    public String getBrandName() {
        return "Ad";
    }

    public int getAdActionType() {
        return 1;
    }

    public int getStyleType() {
        return 0;
    }

    public String getVideoUrl() {
        return "";
    }

    public int getDuration() {
        return 0;
    }

    public void recordImpression(View view) {
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        this.listener = listener;
        // One impression per ad, however often its views are registered.
        container.post(() -> {
            if (!exposed) {
                exposed = true;
                listener.onADExposed();
            }
        });
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
    }
}
