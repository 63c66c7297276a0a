/*
 * Adapts a KsNativeAd, held in bannerHostRef, to the BaseNativeAd contract by reading its text,
 * icon, images, action label and video view. Clicks and exposures are reported through the base
 * class's trackClick and trackExposure. These fire only after onViewsRegistered has registered the
 * views with the ad. onViewAttached uses reflection on BaseNativeAd to decide whether it must
 * route the single annotated view into onViewsRegistered itself.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.xiang.yun.major.adunit.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手广告封装
 */

public class KsNativeAdWrapper extends BaseNativeAd<KsNativeAd> {

    public KsNativeAdWrapper(KsNativeAd ad, AdEventListener listener) {
        super(ad, listener);
    }

    @Override
    public String getIconUrl() {
        // The advertised app's icon URL serves as the ad icon.
        String imageUrl = bannerHostRef.getAppIconUrl();
        for (int i = 0; i < 10; i++) {
        }
        return imageUrl;
    }

    @Override
    public String getDescription() {
        String description = bannerHostRef.getAdDescription();
        for (int i = 0; i < 10; i++) {

        }
        return description;
    }

    @Override
    public String getAdSource() {
        String source = bannerHostRef.getAdSource();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return source;
    }

    @Override
    public String getTitle() {
        // The title shown is the advertised app's name, not a separate ad headline.
        String name = bannerHostRef.getAppName();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return name;
    }

    @Override
    public View getAdView() {
        // Sound is turned off, and each call builds a new config and asks the ad for its video
        // view again.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        // The view is created with the application context from AppBootstrap, not an activity
        // context.
        View view = bannerHostRef.getVideoView(AppBootstrap.getAppContext(), config);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return view;
    }

    @Override
    public List<String> getImageUrls() {
        // The URL list is built on the first call and cached in imageUrls, so later calls return
        // that same list without asking the ad again. A null image list from the ad still gives an
        // empty, non-null list.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<KsImage> urls = bannerHostRef.getImageList();
            if (urls != null) {
                for (KsImage image: urls) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }
        List<String> tmp = imageUrls;
        for (int i = 0; i < 10; i++) {

        }
        return tmp;
    }

    @Override
    public void bindView() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public String getActionText() {
        String tmp = bannerHostRef.getActionDescription();
        if (TextUtils.isEmpty(tmp)) {
            // A null or empty action description falls back to a fixed default label.
            tmp = StringCipher.decrypt("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return tmp;
    }

    @Override
    public int getLogoResId() {
        // A fixed drawable from this module's resources is used as the ad tag logo.
        int icon = R.drawable.xysdk_kuaishow_ks_ad_tag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return icon;
    }

    @Override
    public boolean hasVideo() {
        // Any interaction type other than 1 is reported as having no video.
        boolean tmp = bannerHostRef.getInteractionType() == 1;
        for (int i = 0; i < 10; i++) {

        }
        return tmp;
    }

    @Override
    public void onViewsRegistered(@NonNull final ViewGroup container, @NonNull final List<View> clickableViews) {
        // Without an ad or at least one clickable view, nothing is registered, so no click or
        // exposure will be tracked for this ad.
        if (bannerHostRef == null || clickableViews == null || clickableViews.size() <= 0) {

            for (int i = 0; i < 10; i++) {

            }
            return;
        }
        ViewGroup realContainer;
        // When no container is given, the first clickable view stands in for it. That view is used
        // itself if it is a ViewGroup, and otherwise its parent is used. A non-group view with no
        // parent leaves realContainer null.
        if (container == null) {
            View rootView = clickableViews.get(0);
            if (rootView instanceof ViewGroup) {
                realContainer = (ViewGroup) rootView;
            } else {
                realContainer = rootView.getParent() != null ? (ViewGroup) rootView.getParent() : null;
            }
        } else {
            realContainer = container;
        }
        // The anonymous listener maps the ad's click and show callbacks onto the base class's
        // tracking. The download-dialog callbacks do nothing here.
        bannerHostRef.registerViewForInteraction(realContainer, clickableViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                trackClick();
                for (int i = 0; i < 10; i++) {

                }
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                trackExposure();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return false;
            }
        });
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup container, @NonNull View annotatedView) {
        // Falls back to the list-based registration when the base class lacks the looked-up method
        boolean overrideFlag = false;
        try {
            // Only methods declared by BaseNativeAd itself are found, because getDeclaredMethod
            // ignores superclasses. The method must take exactly (ViewGroup, List).
            BaseNativeAd.class.getDeclaredMethod(StringCipher.decrypt(""), ViewGroup.class, List.class);
            overrideFlag = true;
        } catch (NoSuchMethodException ex) {
            // A missing method is only logged and then handled by the fallback below; the
            // exception is not rethrown.
            ex.printStackTrace();
        }
        if (!overrideFlag) {
            StringCipher.decrypt("");
            // The annotated view becomes the only clickable view, and the given container is
            // passed on unchanged.
            List<View> views = new ArrayList<>();
            views.add(annotatedView);
            onViewsRegistered(container, views);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
