/*
 * A store of ad loaders keyed by placement id, extending AdLoaderRegistry2, with lookup, creation,
 * replacement and appending of loaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends AdLoaderRegistry2 {
    AdLoader createLoader(String placementId, boolean isTab);

    boolean hasLoader(String placementId);

    AdLoader getLoader(String placementId);

    /**
     * The nullable default loader and the tab and auto-clean flags are handed to the
     * implementation, which decides how they shape the result.
     */
    AdLoader obtainLoader(String placementId, @Nullable AdLoader defaultLoader, boolean isTab, boolean isAutoClean);

    AdLoader[] getLoaders(String placementId, @Nullable AdLoader ignoredLoader, boolean isAutoClean);

    void setLoader(String placementId, AdLoader adLoader);

    void addLoader(String placementId, AdLoader adLoader);
}
