package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

/** A Pangle native ad as the app's feed renders read it (NativeAdLoader): its words and pictures; its views tell shows and clicks. */
public class NativeAdTracker extends BaseNativeAd<TTNativeAd> {
    public final NativeAdLoader loader;

    public NativeAdTracker(TTNativeAd ad, AdEventListener listener, NativeAdLoader loader) {
        super(ad, listener);
        this.loader = loader;
    }

    @Override
    public String getIconUrl() {
        TTImage icon = bannerHostRef.getIcon();
        return icon == null ? null : icon.getImageUrl();
    }

    @Override
    public String getDescription() {
        return bannerHostRef.getDescription();
    }

    @Override
    public String getAdSource() {
        return bannerHostRef.getSource();
    }

    @Override
    public String getTitle() {
        return bannerHostRef.getTitle();
    }

    /** A picture ad: the render lays it out from the words and pictures. */
    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> images = bannerHostRef.getImageList();
            if (images != null) {
                for (TTImage image : images) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }
        return imageUrls;
    }

    @Override
    public void bindView() {
    }

    @Override
    public String getActionText() {
        return bannerHostRef.getButtonText();
    }

    /** The app's resources hold no Pangle ad mark. */
    @Override
    public int getLogoResId() {
        return 0;
    }

    @Override
    public boolean hasVideo() {
        return false;
    }

    @Override
    public void onViewsRegistered(@NonNull ViewGroup root, @NonNull List<View> clickable) {
        bannerHostRef.registerViewForInteraction(root, clickable, clickable, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                clickAd();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                clickAd();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                reportLoaded();
            }
        });
    }
}
