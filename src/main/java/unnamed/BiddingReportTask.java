/*
 * Adapts a Baidu native ad response to the shared BaseNativeAd contract, so callers read title,
 * description, icon, images and brand through one interface. Most getters read straight from the
 * wrapped response in `data`, and image URLs are cached on first use. Interaction works in two
 * steps: onViewAttached may route the creative view into onViewsRegistered, which registers the
 * views with Baidu. Baidu's callbacks then record the impression and call reportLoaded on
 * exposure, or call clickAd on a click.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.xiang.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BiddingReportTask extends BaseNativeAd<NativeResponse> {

    public BiddingReportTask(NativeResponse ad, AdEventListener eventListener) {
        super(ad, eventListener);
    }

    @Override
    public String getSubtitle() {
        // Returns the Baidu logo URL from the response, not a text subtitle.
        return data.getBaiduLogoUrl();
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public String getDescription() {
        return data.getDesc();
    }

    @Override
    public String getAdSource() {
        return data.getBrandName();
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and then reused. A single image URL wins over the multi-picture list, so a
        // response with both yields a one-element list. A response with neither yields an empty
        // list, never null.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                imageUrls.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(data.getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    @Override
    public void bindView() {
    }

    @Override
    public String getActionText() {
        // The label follows hasVideo, which is really the action-type check below, so action type
        // 2 gets the download label and any other type gets the detail label.
        int res = hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = AppBootstrap.getAppContext().getResources().getString(res);
        return string;
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    @Override
    public boolean hasVideo() {
        return data.getAdActionType() == 2;
    }

    @Override
    public void onViewsRegistered(@NonNull final ViewGroup adContainer, @NonNull List<View> clickableViews) {
        // With no response or no clickable views, nothing is registered and no exposure or click
        // callback can fire.
        if (data != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup parent = adContainer;
            View adView = adContainer;
            // When no container is given, the first clickable view stands in: the view itself if
            // it is a ViewGroup, otherwise its parent. A detached plain view leaves both parent
            // and impression view null.
            if(adContainer == null) {
                View v = clickableViews.get(0);
                if(v instanceof ViewGroup) {
                    parent = (ViewGroup) v;
                    adView = parent;
                } else if(v.getParent() != null) {
                    parent = (ViewGroup) v.getParent();
                    adView = parent;
                } else {
                    parent = null;
                    adView = null;
                }
            }
            // Copied into a final local so the anonymous listener can pass it to recordImpression.
            final View impressionView = adView;

            // The same list is passed as both view lists, so every clickable view is also
            // registered as a creative view.
            data.registerViewForInteraction(parent, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    StringDecoder.decrypt("");
                    data.recordImpression(impressionView);
                    reportLoaded();
                }

                @Override
                public void onADExposureFailed(int reasonCode) {
                }

                @Override
                public void onADStatusChanged() {

                }


                @Override
                public void onAdClick() {
                    StringDecoder.decrypt("");
                    clickAd();
                }

                @Override
                public void onAdUnionClick() {
                }
            });
        }
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup adContainer, @NonNull View creativeView) {
        boolean flag = true;
        try {
            // getDeclaredMethod only sees methods declared in BaseNativeAd itself, not inherited
            // ones. The fallback below runs only when that lookup throws.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decrypt(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            flag = false;
            e.printStackTrace();
        }
        if(!flag) {
            StringDecoder.decrypt("");
            // For example, a creative view X becomes the one-element list [X], and
            // onViewsRegistered(adContainer, [X]) registers X as both clickable and creative.
            List<View> views = new ArrayList<>();
            views.add(creativeView);

            onViewsRegistered(adContainer, views);
        }
    }
}
