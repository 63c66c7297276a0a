// Stand-in for the ad SDK's feed-ad render base: inflates the render's layout and fills in the ad's words.
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiang.yun.component.views.banner_render.AdvancedBannerRender;
import com.xiang.yun.major.adcore.ad.data.NativeAd;

public abstract class BaseFeedRender implements INativeAdRender {
    private final Context context;
    protected ViewGroup mAdContainer;
    private AdvancedBannerRender bannerRender;

    public BaseFeedRender(Context context, ViewGroup container) {
        this.context = context;
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), container, false);
        initBannerRender();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    public void setBannerRender(AdvancedBannerRender bannerRender) {
        this.bannerRender = bannerRender;
    }

    @Override
    public void render(NativeAd ad) {
        setText(getAdTitleTV(), ad.getTitle());
        setText(getDesTV(), ad.getDescription());
        setText(getBtnTV(), ad.getBtnText());
        ImageView icon = getIconIV();
        if (icon != null) {
            icon.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        }
        if (bannerRender != null) {
            bannerRender.render(ad);
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    protected abstract int getAdContainerLayout();

    public abstract View getClickView();

    public abstract View getCloseBtn();

    // Renders without an icon view leave this as it is.
    protected ImageView getIconIV() {
        return null;
    }

    protected abstract TextView getAdTitleTV();

    protected abstract TextView getDesTV();

    protected abstract TextView getBtnTV();

    protected abstract ImageView getBannerIV();

    protected abstract ImageView getAdTagIV();

    protected abstract ViewGroup getBannerContainer();

    protected void initBannerRender() {
    }

    /** Whether the ad's container wraps its height (the stand-in keeps the layout's own height). */
    public void setWrapHeight(boolean wrapHeight) {
    }
}
