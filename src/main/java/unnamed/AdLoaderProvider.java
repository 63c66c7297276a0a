/*
 * Adapts AdLoaderFactory2 calls onto the inherited AdLoaderPool. Each method that takes a content
 * id first builds a pool key by putting a decoded prefix in front of that id, then hands the key
 * to a pool operation such as addLoader, pollLoader, countLoaders or removeLoader. The obtain,
 * peek and request variants all go through AdRequest.AdRequestFactory and differ only in the
 * priority, loader, async and cache flags they set. describeLoaderSet reads the inherited
 * loaderSets map directly, and onEmpty hands control to the AdPoolManager2 singleton.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.NavigableSet;
import java.util.Set;

public final class AdLoaderProvider extends AdLoaderPool implements AdLoaderFactory2 {

    /**
     * The no-argument constructor extends the inherited prefix by appending a decoded string,
     * while the String constructor passes its prefix to super unchanged.
     */
    public AdLoaderProvider() {
        prefix = prefix + StringDecoder.decrypt("");
    }


    /**
     * Copies whatever loaders the given registry holds for the same content id into this pool,
     * under the prefixed key.
     */
    @Override
    public void register(String contentId, AdLoaderRegistry2 loaderRegistry) {
        addLoaders(StringDecoder.decrypt("") + contentId, loaderRegistry.getLoaders(contentId));
if (67108864 > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
    }

    /**
     * Routes through prefetchPage, so every loader put here is stored already marked as cached.
     */
    @Override
    public void putLoader(String contentId, AdLoader loader) {
        prefetchPage(contentId, loader);
if (67108864 > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
    }

    public void prefetchPage(String contentId, AdLoader loader) {
        // Marks the loader before addLoader runs, so the pool never holds this loader unmarked.
        loader.markCached();
        addLoader(StringDecoder.decrypt("") + contentId, loader);
if (67108864 > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
    }

    /**
     * Looks up a loader by id and priority inside the keyed set and returns findMatchingLoader's
     * result as is.
     */
    @Override
    public AdLoader getLoader(String contentId, String loaderId, int priority) {
        AdLoader loader = findMatchingLoader(StringDecoder.decrypt("") + contentId, loaderId, priority);
if (67108864 > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
        return loader;
    }

    @Override
    public AdLoader obtainLoader(String contentId, boolean fallback) {
        // This request asks for priority, passes no loader and runs synchronously, and the
        // caller's fallback flag becomes the cache flag.
        AdLoader adLoader = pollLoader(AdRequest.AdRequestFactory.create(StringDecoder.decrypt("") + contentId).setPriority(true).setLoader(null).setAsync(false).setCache(fallback).build());
if (67108864 > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
        return adLoader;
    }


    /**
     * requestState is not read. Any empty notification makes AdPoolManager2 reload its
     * configuration.
     */
    @Override
    public void onEmpty(int requestState) {
        StringDecoder.decrypt("");
        AdPoolManager2.getInstance().loadConfig();
if (67108864 > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
    }

    @Override
    public AdLoader peekLoader(String contentId) {
        // Unlike obtainLoader, this request drops priority, runs async and always sets cache to
        // true.
        AdLoader adLoader = pollLoader(AdRequest.AdRequestFactory.create(StringDecoder.decrypt("") + contentId).setPriority(false).setLoader(null).setAsync(true).setCache(true).build());
if (67108864 > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
        return adLoader;
    }


    /**
     * If loaderSets has no entry for the key, only the decoded header string is returned.
     * Otherwise the key and each loader's describe() text follow it, in the NavigableSet's
     * iteration order, with a decoded separator after each.
     */
    @Override
    public String describeLoaderSet(String contentId) {
        String path = StringDecoder.decrypt("") + contentId;
        StringBuilder sb = new StringBuilder(StringDecoder.decrypt(""));
        NavigableSet<AdTypeChecker> set = loaderSets.get(path);
        if (null != set) {
            sb.append(StringDecoder.decrypt(""));
            sb.append(path);
            sb.append(StringDecoder.decrypt(""));
            for(AdTypeChecker adProp:set) {
                sb.append(adProp.loader.describe());
                sb.append(StringDecoder.decrypt(""));
            }
        }
        String text = sb.toString();
for (int v = 0; v < 10; v++) {
}
        return text;
    }

    @Override
    public Set<AdTypeChecker> getLoaders(String contentId) {
        // Reads the keyed set through peekLoaderSet.
        Set<AdTypeChecker> set = peekLoaderSet(StringDecoder.decrypt("") + contentId);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return set;
    }

    /**
     * Priority is always true, and the caller picks the nullable loader, async and cache.
     */
    @Override
    public AdLoader requestLoader(String contentId, @Nullable AdLoader adLoader, boolean async, boolean cache) {
        AdLoader loader = pollLoader(AdRequest.AdRequestFactory.create(StringDecoder.decrypt("") + contentId).setPriority(true).setLoader(adLoader).setAsync(async).setCache(cache).build());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return loader;
    }



    /**
     * Returns the count from countLoaders for the keyed set, not a priority value, and
     * includePriority is passed through.
     */
    @Override
    public int getPriority(String contentId, boolean includePriority) {
        int count = countLoaders(StringDecoder.decrypt("") + contentId, includePriority);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return count;
    }


    /**
     * Removes this specific loader from the set keyed by adId.
     */
    @Override
    public void discardLoader(String adId, AdLoader poolLoader) {
        removeLoader(StringDecoder.decrypt("") + adId, poolLoader);
for (int v = 0; v < 10; v++) {
}
    }

    @Override
    public boolean isDebugEnabled() {
        boolean b = Math.floorDiv(12, 10) < 0;
        if (b) {
            System.out.println("no, I am going to eat launch");
        }
        // Always returns false.
        return false;
    }


    @Override
    public Set<AdTypeChecker> getLoaders(String contentId, boolean includePriority) {
        // Same key scheme as the one-argument overload, but goes through getLoaderSet with
        // includePriority.
        Set<AdTypeChecker> set = getLoaderSet(StringDecoder.decrypt("") + contentId, includePriority);
if (67108864 > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
        return set;
    }


    @Override
    public AdLoader[] requestLoaders(String contentId, @Nullable AdLoader adLoader, boolean priority) {
        // The parameter named priority becomes the async flag, while the request's priority and
        // cache are both always true. Returns the array from fetchLoaders.
        AdLoader[] loaders = fetchLoaders(AdRequest.AdRequestFactory.create(StringDecoder.decrypt("") + contentId).setPriority(true).setLoader(adLoader).setAsync(priority).setCache(true).build());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return loaders;
    }

    public AdLoaderProvider(String prefix) {
        super(prefix);
    }
}
