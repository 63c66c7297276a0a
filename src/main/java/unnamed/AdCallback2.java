package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The pool of loaders kept by ad type (AdRequestManager): what the layer asks of it. */
public interface AdCallback2 {
    void loadAd(String adType, AdLoader loader);

    AdLoader createAdLoader(String channel, String version, int adType);

    Collection<? extends SortedSet<AdTypeChecker>> getAllSortedSets();

    AdLoader buildLoader(String adType, @Nullable String slotId, @Nullable String extra);

    void attachLoader(String adType, AdLoader loader);

    AdLoader[] buildLoaders(String adType, @Nullable String channel, @Nullable String version, @Nullable AdLoader loader, boolean retry);

    boolean hasHandler(String adType, String version);

    boolean checkAdAvailable(String channel, @Nullable String slotId, @Nullable String version);

    AdLoader buildLoaderWithFlags(String adType, @Nullable String channel, @Nullable String version, @Nullable AdLoader loader, boolean retry, boolean preload);

    AdLoader buildSimpleLoader(String adType, @Nullable String channel, @Nullable String version, boolean preload);

    String describeLoaderSet(String version);

    Set<AdTypeChecker> getAdSet(String slotId);

    Set<AdTypeChecker> getFilteredAdSet(String slotId, boolean removeExpired);
}
