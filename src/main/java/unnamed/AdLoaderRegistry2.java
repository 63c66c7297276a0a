/*
 * Declares a registry that maps string keys to AdLoader instances and groups AdTypeChecker entries
 * into named sets. Each set in getLoaderSets is a SortedSet, so every implementation keeps its
 * checkers ordered.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderRegistry2 {

    /**
     * 注册adLoader
     */
    public void register(String name, AdLoaderRegistry2 loader);
    /**
     * 注册adLoader
     */
    public void putLoader(String key, AdLoader adLoader);
    /**
     * 获取adLoader
     */
    public AdLoader getLoader(String key, String label, int priority);

    /**
     * 描述loaders
     */
    public String describeLoaderSet(String loaderName);

    /**
     * 返回所有loader集合
     */
    public Collection<? extends SortedSet<AdTypeChecker>> getLoaderSets();

    /**
     * 获得广告加载器列表
     */
    public Set<AdTypeChecker> getLoaders(String adLoaderName, boolean reuse);

    /**
     * Overload without the reuse flag; the interface does not say which reuse value it implies.
     */
    public Set<AdTypeChecker> getLoaders(String adLoaderName);

}
