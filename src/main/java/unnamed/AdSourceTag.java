/*
 * Holds two values and copies them onto AdLoader instances whose config reports one particular
 * source type. The source id comes from SourceIdProvider when the tag is created. The cache key
 * comes from the first matching loader that bindLoader sees. bindLoader handles a single loader
 * and is the only place cachedKey gets filled. applyToChain walks a chain from its head and writes
 * the same pair to every match, so it writes a null cache key if no bindLoader call has matched
 * yet.
 */
package unnamed;

import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdSourceTag {

    /**
     * Stays null until bindLoader meets its first loader of the matching type; after that it is
     * never replaced.
     */
    public String cachedKey = null;
    /**
     * Read once per instance, when the tag is constructed.
     */
    public int sourceId = SourceIdProvider.getSourceId();

    public AdSourceTag(String key) {
        String key2 = StringCipher.decrypt("") + key + StringCipher.decrypt("") + String.valueOf(sourceId);
    }

    /**
     * Apply SourceId/CacheKey to the loader if it has the matching SourceType
     *
     * @param loader Bind target
     */
    public void bindLoader(AdLoader loader) {
        if (loader == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // getConfig() is dereferenced without a check here, so any non-null loader passed in must
        // have a config. A null source type simply fails the equals test.
        if (StringCipher.decrypt("").equals(loader.getConfig().getSourceType())) {
            // The first matching loader fixes the cache key for this tag, and later matching
            // loaders are given that same key in place of their own.
            if (cachedKey == null) {
                cachedKey = loader.getCacheKey();
                String key2 = StringCipher.decrypt("") + loader.getLoaderKey() +  StringCipher.decrypt("") + String.valueOf(sourceId) + StringCipher.decrypt("") + cachedKey;
            }
            loader.cacheKey = cachedKey;
            loader.sourceId = sourceId;
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Apply SourceId/CacheKey to all exist SourceType AdLoader in Chain
     *
     * @param chain Target
     */
    public void applyToChain(AdLoaderChain chain, String slotKey) {
        String key2 = StringCipher.decrypt("") + slotKey + StringCipher.decrypt("") + String.valueOf(sourceId) + StringCipher.decrypt("") + cachedKey;
        // A null chain is treated like an empty one, so the loop body never runs.
        AdLoader loader = chain != null ? chain.head : null;
        while (loader != null) {
            // A loader without a config yields a null source type, which never matches, so it is
            // skipped rather than failing.
            String sourceType = loader.getConfig() != null ? loader.getConfig().getSourceType() : null;
            if (StringCipher.decrypt("").equals(sourceType)) {
                loader.cacheKey = cachedKey;
                loader.sourceId = sourceId;
            }
            loader = loader.getNext();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
