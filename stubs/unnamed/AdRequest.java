// Stand-in for the maker's ad SDK start request: its builder takes the app's keys and drops them.
package unnamed;

public class AdRequest {
    public static class Builder {
        public Builder productId(String value) {
            return this;
        }

        public Builder isDebugMode(boolean value) {
            return this;
        }

        public Builder defaultChannel(String value) {
            return this;
        }

        public Builder buglyAppId(String value) {
            return this;
        }

        public Builder umengAppKey(String value) {
            return this;
        }

        public Builder adSlotId(String value) {
            return this;
        }

        public Builder adSource(String value) {
            return this;
        }

        public Builder serverUrl(String value) {
            return this;
        }

        public Builder serverUrlTest(String value) {
            return this;
        }

        public Builder xmAppId(String value) {
            return this;
        }

        public Builder xmAppKey(String value) {
            return this;
        }

        public Builder appIconId(int value) {
            return this;
        }

        public Builder wxAppId(String value) {
            return this;
        }

        public Builder wxAppSecret(String value) {
            return this;
        }

        public Builder oppoAppKey(String value) {
            return this;
        }

        public Builder oppoAppSecret(String value) {
            return this;
        }

        public Builder meizuAppId(String value) {
            return this;
        }

        public Builder meizuAppKey(String value) {
            return this;
        }

        public Builder showLog(boolean value) {
            return this;
        }

        public Builder enableCache(boolean value) {
            return this;
        }

        public Builder screenOrientation(int value) {
            return this;
        }

        public Builder hwAppId(String value) {
            return this;
        }

        public Builder cacheKey(String value) {
            return this;
        }

        public Builder extra(String value) {
            return this;
        }

        public Builder originalLaunchCls(Class<?> value) {
            return this;
        }

        public Builder newLaunchCls(Class<?> value) {
            return this;
        }

        public Builder isMainProcess(boolean value) {
            return this;
        }

        public Builder requestCode(int value) {
            return this;
        }

        public Builder tag(String value) {
            return this;
        }

        public Builder isAsync(boolean value) {
            return this;
        }

        public Builder callback(BaseConfig value) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    // ---- the mediation layer's requests: a pool request's builder, and a splash ad's server answer ----

    // A loader pool's request (AdLoaderPool.fetchLoaders / pollLoader): the pool's key, the channel tag and alias a
    // loader must match, the loader to compare with, and the flags.
    public String key;
    public String tag;
    public String alias;
    public com.xiang.yun.major.adcore.ad.loader.AdLoader loader;
    public boolean verbose;
    public boolean checkExpired;
    public boolean strict;

    public String getKey() {
        return key;
    }

    public String getTag() {
        return tag;
    }

    public String getAlias() {
        return alias;
    }

    public com.xiang.yun.major.adcore.ad.loader.AdLoader getLoader() {
        return loader;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isCheckExpired() {
        return checkExpired;
    }

    public boolean isStrict() {
        return strict;
    }

    /** Builds a loader pool's request for a key. */
    public static class AdRequestFactory {
        private final AdRequest request = new AdRequest();

        public static AdRequestFactory create(String key) {
            AdRequestFactory factory = new AdRequestFactory();
            factory.request.key = key;
            return factory;
        }

        public AdRequestFactory setChannel(String tag) {
            request.tag = tag;
            return this;
        }

        public AdRequestFactory setVersion(String alias) {
            request.alias = alias;
            return this;
        }

        public AdRequestFactory setLoader(com.xiang.yun.major.adcore.ad.loader.AdLoader loader) {
            request.loader = loader;
            return this;
        }

        public AdRequestFactory setCacheable(boolean verbose) {
            request.verbose = verbose;
            return this;
        }

        public AdRequestFactory setPriority(boolean verbose) {
            return setCacheable(verbose);
        }

        public AdRequestFactory setRetry(boolean checkExpired) {
            request.checkExpired = checkExpired;
            return this;
        }

        public AdRequestFactory setAsync(boolean checkExpired) {
            return setRetry(checkExpired);
        }

        public AdRequestFactory setPreload(boolean strict) {
            request.strict = strict;
            return this;
        }

        public AdRequestFactory setCache(boolean strict) {
            return setPreload(strict);
        }

        public AdRequest build() {
            return request;
        }
    }

    // A splash ad's answer: the result code, the ad unit, whether it succeeded, its position, whether it was cached.
    public int code;
    public String adUnitId;
    public boolean success;
    public int position;
    public boolean hasCache;
    public long requestTime = System.currentTimeMillis();
    /** An answer is kept for a day. */
    public static final long KEEP_MS = 24L * 3600 * 1000;

    public boolean isExpired() {
        return System.currentTimeMillis() - requestTime > KEEP_MS;
    }
}
