// Stand-in for the ad SDK's banner render: shows a plain grey picture in place of the ad's image or video.
package com.xiang.yun.component.views.banner_render;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiang.yun.major.adcore.ad.data.NativeAd;

public class AdvancedBannerRender {
    private final ViewGroup container;

    public AdvancedBannerRender(ViewGroup container) {
        this(container, 0);
    }

    public AdvancedBannerRender(ViewGroup container, int radius) {
        this.container = container;
    }

    public void setImageStyle(int style) {
    }

    public void setVideoMode(int mode) {
    }

    public void render(NativeAd ad) {
        if (container == null) {
            return;
        }
        TextView picture = new TextView(container.getContext());
        picture.setText(ad.getTitle());
        picture.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(picture, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
