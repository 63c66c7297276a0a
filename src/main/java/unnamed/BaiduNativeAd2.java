/*
 * Adapts a Baidu NativeResponse to the BaseNativeAd contract. The text and URL getters read
 * straight from the response, getAdView lazily builds and caches a video view, and getImageUrls
 * caches the response's image list. onViewsRegistered hands the impression and click views to the
 * response and turns its exposure and click callbacks into trackExposure and trackClick.
 * onViewAttached falls back to onViewsRegistered with a one-item click list when a reflection
 * check finds no matching method declared on BaseNativeAd.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.xiang.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends BaseNativeAd<NativeResponse> {

    public Context context;
    public XNativeView nativeView;

    public BaiduNativeAd2(Context context, NativeResponse nativeHostRef, AdEventListener eventListener) {
        super(nativeHostRef, eventListener);
        // getAdView needs this context and returns null when it is missing.
        setContext(context);
    }

    @Override
    public String getTitle() {
        return bannerHostRef.getTitle();
    }

    @Override
    public String getAdSource() {
        return bannerHostRef.getBrandName();
    }

    @Override
    public String getDescription() {
        return bannerHostRef.getDesc();
    }

    @Override
    public String getIconUrl() {
        return bannerHostRef.getIconUrl();
    }

    @Override
    public String getSubtitle() {
        // The subtitle is the response's Baidu logo URL, not descriptive text.
        return bannerHostRef.getBaiduLogoUrl();
    }


    @Override
    public View getAdView() {
        // No view is built unless the response has a non-empty video URL and a positive duration.
        if (TextUtils.isEmpty(bannerHostRef.getVideoUrl()) || bannerHostRef.getDuration() <= 0) {
            StringDecoder.decode("");
            return null;
        }

        if (context == null) {
            StringDecoder.decode("");
            return null;
        }

        // Built and rendered once; later calls return the same view even if the context has since
        // changed.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(bannerHostRef);
            nativeView.render();
        }
        return nativeView;

    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public List<String> getImageUrls() {
        // Computed once and cached. A single image URL takes priority, the multi-picture list is
        // used only when that URL is empty, and the list stays empty if neither exists.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(bannerHostRef.getImageUrl())) {
                imageUrls.add(bannerHostRef.getImageUrl());
            } else if (bannerHostRef.getMultiPicUrls() != null && bannerHostRef.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(bannerHostRef.getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    @Override
    public void bindView() {
        // no provision
    }

    @Override
    public String getActionText() {
        int resId = hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppBootstrap.getAppContext().getResources().getString(resId);
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    @Override
    public boolean hasVideo() {
        // True only when the action type is exactly 2; the video URL and duration that getAdView
        // checks are not consulted here.
        return bannerHostRef.getAdActionType() == 2;
    }

    @Override
    public void onViewsRegistered(@NonNull ViewGroup impressionView, @NonNull List<View> clickViews) {
        if (bannerHostRef == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }

        // A missing impression view falls back to the first click view if it is a ViewGroup, and
        // otherwise to that view's parent.
        if (impressionView == null) {
            View clickView = clickViews.get(0);
            if (clickView instanceof ViewGroup) {
                impressionView = (ViewGroup) clickView;
            } else {
                impressionView = (ViewGroup) clickView.getParent();
            }
        }

        // Copied into a final local because impressionView is reassigned above and so cannot be
        // captured by the anonymous listener.
        final View exposedView = impressionView;
        // The same click list is passed for both view-list parameters.
        bannerHostRef.registerViewForInteraction(impressionView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                StringDecoder.decode("");
                // The impression is recorded on the view that was actually registered before the
                // exposure is reported upstream.
                bannerHostRef.recordImpression(exposedView);
                trackExposure();
            }

            @Override
            public void onAdUnionClick() {
            }

            @Override
            public void onADExposureFailed(int i) {
            }

            @Override
            public void onADStatusChanged() {
            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                trackClick();
            }
        });
    }


    @Override
    public void onViewAttached(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        // Set only when BaseNativeAd itself declares a method taking ViewGroup and List;
        // getDeclaredMethod does not see inherited methods.
        boolean hasSameMethod = false;
        try {
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasSameMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 基类未声明该方法时，以单个点击视图注册
        if (!hasSameMethod) {
            StringDecoder.decode("");
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(clickView);
            onViewsRegistered(adContainer, clickViewList);
        }
    }
}
