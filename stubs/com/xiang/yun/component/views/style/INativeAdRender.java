// Stand-in for the ad SDK's feed-ad render: the view it lays an ad out in.
package com.xiang.yun.component.views.style;

import android.view.View;
import android.view.ViewGroup;

import com.xiang.yun.major.adcore.ad.data.NativeAd;

public interface INativeAdRender {
    ViewGroup getAdContainer();

    View getClickView();

    View getCloseBtn();

    void render(NativeAd ad);
}
