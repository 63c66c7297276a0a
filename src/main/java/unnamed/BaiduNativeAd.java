/*
 * Adapts a Baidu native ad response, passed to the base class and read here as bannerHostRef, to
 * the BaseNativeAd interface. Text getters read straight from that response. getAdView builds a
 * video view once, and only for video responses when a context is set. getImageUrls caches either
 * the single image or the multi-picture list. onViewsRegistered hands the click views to the SDK
 * and turns its exposure, exposure-failure and click callbacks into the base class's show, error
 * and click listener calls. onViewAttached falls back to it with one click view when reflection
 * does not find a base method.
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

/**
 * 百度信息流 广告item包装类  在此处初始化百度 广告 视频view
 */
public class BaiduNativeAd extends BaseNativeAd<NativeResponse> {

    /**
     * Read only by getAdView; while it is null no video view can be built and getAdView returns
     * null.
     */
    public Context context;
    /**
     * Cached video view, created on the first successful getAdView call and returned unchanged by
     * every later call.
     */
    public XNativeView nativeView;

    public void setContext(Context context) {
        this.context = context;
    }

    public BaiduNativeAd(Context ctx, NativeResponse nativeResponse, AdEventListener adEventListener) {
        super(nativeResponse, adEventListener);
        // The context is stored after super, so it is not yet set while the base constructor runs.
        setContext(ctx);
    }

    @Override
    public String getSubtitle() {
        StringDecoder.decode("");
        // The subtitle is the Baidu logo URL from the response, not descriptive text.
        return bannerHostRef.getBaiduLogoUrl();
    }

    @Override
    public String getIconUrl() {
        return bannerHostRef.getIconUrl();
    }

    @Override
    public String getDescription() {
        return bannerHostRef.getDesc();
    }

    @Override
    public String getAdSource() {
        // The ad source shown to callers is the advertiser's brand name.
        return bannerHostRef.getBrandName();
    }

    @Override
    public String getTitle() {
        return bannerHostRef.getTitle();
    }

    @Override
    public View getAdView() {
        // A response without a video URL, or with a duration of zero or less, is treated as
        // non-video and gets no view, so callers must handle null.
        if(TextUtils.isEmpty(bannerHostRef.getVideoUrl()) || bannerHostRef.getDuration()<=0){
            StringDecoder.decode("");
            return null;
        }

        if(context == null){
            StringDecoder.decode("");
            return null;
        }
        // Progress styling, binding and render happen only on first creation; changing them later
        // needs nativeView reset to null.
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

    @Override
    public List<String> getImageUrls() {

        // Computed once into the inherited imageUrls field. A single image URL wins over the
        // multi-picture list: image "a" with pictures [b, c] gives [a]. With neither, the result
        // is an empty list, never null.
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
    }

    @Override
    public String getActionText() {
        // hasVideo decides the label, so action type 2 shows the download text and every other
        // type shows the detail text.
        int resId = hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppBootstrap.getAppContext().getResources().getString(resId);
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    @Override
    public boolean hasVideo() {
        // Video status comes from the action type alone, not from getVideoUrl or getDuration as in
        // getAdView.
        return bannerHostRef.getAdActionType() == 2;
    }

    @Override
    public void onViewsRegistered(final @NonNull ViewGroup anchorView, @NonNull List<View> clickViews) {
        // With no response or no click views nothing is registered, so no show, click or error
        // listener can fire.
        if (bannerHostRef != null && clickViews != null && clickViews.size() > 0) {

            // 未传入容器时，取第一个点击view（或其父view）作为容器
            ViewGroup anchorContainer = anchorView;
            if (anchorView == null && clickViews != null && clickViews.size() > 0) {
                View subItem = clickViews.get(0);
                if (subItem instanceof ViewGroup) {
                    anchorContainer = (ViewGroup) subItem;
                } else if (subItem.getParent() != null) {
                    anchorContainer = (ViewGroup) subItem.getParent();
                } else {
                    anchorContainer = null;
                }
            }

            // A final copy is needed because the anonymous listener below captures the container.
            final ViewGroup finalAnchorContainer = anchorContainer;
            // The same list is passed twice, so every click view is also registered in the SDK's
            // second view list.
            bannerHostRef.registerViewForInteraction(anchorContainer, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    StringDecoder.decode("");
                    // Exposure first records the impression on the container, then notifies the
                    // show listener.
                    bannerHostRef.recordImpression(finalAnchorContainer);
                    invokeShowListener();

                }

                @Override public void onADExposureFailed(int i) {
                    // Codes 1, 3, 4 and 5 get their own reason; any other code keeps this default.
                    // The error always carries the raw code.
                    String reason = StringDecoder.decode("");
                    switch (i) {
                        case 1:
                            reason = StringDecoder.decode("");
                            break;
                        case 3:
                            reason = StringDecoder.decode("");
                            break;
                        case 4:
                            reason = StringDecoder.decode("");
                            break;
                        case 5:
                            reason = StringDecoder.decode("");
                            break;
                        default:
                            break;
                    }
                    invokeErrorListener(new AdError3(i, reason));
                }

                @Override
                public void onADStatusChanged() {
                    StringDecoder.decode("");
                }

                @Override
                public void onAdClick() {
                    StringDecoder.decode("");
                    // Only a plain click reaches the click listener; union clicks and status
                    // changes are not forwarded.
                    invokeClickListener();
                }

                @Override public void onAdUnionClick() {
                    StringDecoder.decode("");
                }
            });
        }
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup containerView, @NonNull View clickView) {
        // Looks up a method declared directly on BaseNativeAd taking (ViewGroup, List). If it
        // exists, nothing more happens here; if not, the stack trace is printed and the single
        // click view is registered instead.
        boolean hasSuperMethod = false;

        try {
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasSuperMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!hasSuperMethod) {
            // bd does not support multi-view click
            StringDecoder.decode("");
            // Wraps the one click view in a one-element list so onViewsRegistered can be reused.
            final List<View> allClickViews = new ArrayList<>();
            allClickViews.add(clickView);
            onViewsRegistered(containerView, allClickViews);

        }

    }

}
