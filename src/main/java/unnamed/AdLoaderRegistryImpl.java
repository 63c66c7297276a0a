package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The loader pool of cached loaders by placement (the cache pool). */
public final class AdLoaderRegistryImpl extends AdLoaderPool implements AdLoaderRegistry {
    public AdLoaderRegistryImpl() {
    }

    public AdLoaderRegistryImpl(String prefix, boolean named) {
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
    public void setLoader(String key, AdLoader loader) {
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
    public AdLoader createLoader(String placementId, boolean checkExpired) {
        return pollLoader(AdRequest.AdRequestFactory.create(placementId).setRetry(checkExpired).build());
    }

    @Override
    public boolean hasLoader(String placementId) {
        return hasAnyLoader(placementId);
    }

    @Override
    public AdLoader getLoader(String placementId) {
        return createLoader(placementId, true);
    }

    @Override
    public AdLoader obtainLoader(String placementId, @Nullable AdLoader current, boolean checkExpired, boolean strict) {
        return pollLoader(AdRequest.AdRequestFactory.create(placementId).setLoader(current).setRetry(checkExpired)
                .setPreload(strict).build());
    }

    @Override
    public AdLoader[] getLoaders(String placementId, @Nullable AdLoader current, boolean checkExpired) {
        return fetchLoaders(AdRequest.AdRequestFactory.create(placementId).setLoader(current).setRetry(checkExpired).build());
    }
}
