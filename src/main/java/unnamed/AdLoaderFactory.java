package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdLoaderFactory {

    /** Makes one network's loader for a config item (every loader takes these six arguments). */
    interface Maker {
        AdLoader make(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                      AdEventListener listener, AdContainer container, String positionName);
    }

    // Each network's loaders by the position's type (1 splash, 2 feed / native, 3 interstitial, 4 full-screen video,
    // 5 reward video, 6 banner, 7 draw); where a network has several for a type, the item's ad style picks one.
    static final Map<String, List<Maker>> MAKERS = new HashMap<>();

    static {
        add("GDT", 1, SplashAdWrapper2::new);
        add("GDT", 2, ExpressAd::new);
        add("GDT", 3, GdtInterstitialAd::new, InterstitialAdWrapper::new, GdtInterstitialAdapter::new);
        add("GDT", 5, RewardVideoAdWrapper::new);
        add("GDT", 6, BannerAd::new);
        add("KUAISHOU", 1, KsSplashAdWrapper::new);
        add("KUAISHOU", 2, KsNativeAdWrapper2::new);
        add("KUAISHOU", 3, KsInterstitialAdProvider::new);
        add("KUAISHOU", 4, KsFullScreenAdLoader::new);
        add("KUAISHOU", 5, RewardVideoLoader2::new);
        add("KUAISHOU", 7, KsDrawAdLoader::new);
        add("BAIDU", 1, SplashAdWrapper::new);
        add("BAIDU", 2, BaiduFeedAd::new, BaiduFeedAdLoader::new, BaiduFeedAdLoader2::new, BaiduFeedAdLoader3::new,
                BaiduFeedLoader::new, BaiduNativeLoader::new, ExpressAdLoader::new);
        add("BAIDU", 3, InterstitialAdWrapper2::new, InteractionAdLoader::new);
        add("BAIDU", 4, FullScreenVideoAdapter::new, RewardVideoAdWrapper2::new);
        add("BAIDU", 5, RewardVideoAdWrapper3::new);
    }

    static void add(String platform, int positionType, Maker... makers) {
        MAKERS.put(platform + positionType, Arrays.asList(makers));
    }

    /** The loader of the item's network for its position type, or null when the network has none. */
    public static AdLoader createAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                         AdEventListener listener, AdContainer container, String positionName) {
        List<Maker> makers = MAKERS.get(String.valueOf(item.getAdPlatform()).toUpperCase(Locale.ROOT) + item.getAdPositionType());
        if (makers == null || item.getAdStyle() < 0 || item.getAdStyle() >= makers.size()) {
            return null;
        }
        return makers.get(item.getAdStyle()).make(context, source, item, listener, container, positionName);
    }
}
