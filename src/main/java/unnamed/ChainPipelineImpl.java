package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The loader pool by ad position. */
public final class ChainPipelineImpl extends AdLoaderPool implements ChainPipeline {
    public ChainPipelineImpl() {
    }

    public ChainPipelineImpl(String prefix) {
        super(prefix);
    }

    @Override
    public void register(String key, AdLoaderRegistry2 registry) {
        addLoaders(key, registry.getLoaders(key));
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        addLoader(key, loader);
    }

    @Override
    public AdLoader getLoader(String key, String label, int type) {
        return findMatchingLoader(key, label, type);
    }

    @Override
    public Set<AdTypeChecker> getLoaders(String key, boolean removeExpired) {
        return getLoaderSet(key, removeExpired);
    }

    @Override
    public Set<AdTypeChecker> getLoaders(String key) {
        return peekLoaderSet(key);
    }

    @Override
    public AdLoader[] pickPositionLoaders(String positionKey, @Nullable AdLoader current, boolean checkExpired) {
        return fetchLoaders(AdRequest.AdRequestFactory.create(positionKey).setLoader(current).setRetry(checkExpired).build());
    }

    @Override
    public AdLoader pickPositionLoader(String positionKey, @Nullable AdLoader current, boolean checkExpired, boolean strict) {
        return pollLoader(AdRequest.AdRequestFactory.create(positionKey).setLoader(current).setRetry(checkExpired)
                .setPreload(strict).build());
    }
}
