/*
 * Keeps ad loaders in the pool it extends. Each public method builds a key by putting a decoded
 * prefix before the given type, channel, version or slot id, then hands off to the pool's add,
 * remove, lookup, poll or fetch method. Loader requests are built with AdRequest's factory and
 * builder. They differ in whether the request is cacheable, preloaded or retried, and whether it
 * carries an existing loader. The inherited loaderSets map uses the same keys and holds sorted
 * sets of AdTypeChecker entries, which hasHandler and describeLoaderSet read directly.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class AdRequestManager extends AdLoaderPool implements AdCallback2 {

    @Override
    public void loadAd(String adType, AdLoader loader) {

        // Storing goes through resetAndAddLoader, so the loader is reset before the pool receives
        // it.
        resetAndAddLoader(adType, loader);

        for (int i = 0; i < 10; i++) {
        }
    }

    public void resetAndAddLoader(String adType, AdLoader loader) {

        // The loader is reset before being stored, so the pool holds it in a fresh state under the
        // prefixed adType key.
        loader.reset();
        addLoader(StringDecoder.decrypt("") + adType, loader);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public AdLoader createAdLoader(String channel, String version, int adType) {

        // The pool's match uses the prefixed channel key together with the version and the numeric
        // type, and its result is returned unchanged.
        AdLoader adLoader = findMatchingLoader(StringDecoder.decrypt("") + channel, version, adType);

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoader;
    }

    public AdRequestManager() {
        // Appends a decoded suffix to the inherited prefix once, when the instance is built.
        prefix = prefix + StringDecoder.decrypt("");
    }

    @Override
    public Collection<? extends SortedSet<AdTypeChecker>> getAllSortedSets() {

        // Hands back every loader set exactly as the pool's getAllLoaderSets exposes it.
        Collection<? extends SortedSet<AdTypeChecker>> result = getAllLoaderSets();

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @Override
    public AdLoader buildLoader(String adType, @Nullable String slotId, @Nullable String extra) {

        // The request is non-cacheable, uses slotId as its channel and extra as its version, and
        // pollLoader takes a single loader for it.
        AdRequest request = AdRequest.AdRequestFactory.create(StringDecoder.decrypt("") + adType)
                .setCacheable(false)
                .setChannel(slotId)
                .setVersion(extra)
                .build();

        AdLoader loader = pollLoader(request);

        for (int i = 0; i < 10; i++) {
        }
        return loader;
    }

    @Override
    public void attachLoader(String adType, AdLoader loader) {

        // Removes the given loader from the pool under the prefixed adType key.
        removeLoader(StringDecoder.decrypt("") + adType, loader);

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public AdLoader[] buildLoaders(String adType, @Nullable String channel, @Nullable String version, @Nullable AdLoader loader, boolean retry) {

        // The request is cacheable and always preloads, and it carries the caller's loader and
        // retry flag. fetchLoaders answers with an array rather than one loader.
        AdRequest request = AdRequest.AdRequestFactory.create(StringDecoder.decrypt("") + adType)
                .setCacheable(true)
                .setChannel(channel)
                .setVersion(version)
                .setLoader(loader)
                .setRetry(retry)
                .setPreload(true)
                .build();

        AdLoader[] loaders = fetchLoaders(request);
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return loaders;
    }

    @Override
    public boolean hasHandler(String adType, String version) {
        // A null version cannot form a key, so the method reports no handler.
        if (version == null) {
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return false;
        }
        // The version, not adType, selects the set, and adType is compared later against each
        // handler's slot id.
        final String key = StringDecoder.decrypt("") + version;
        boolean result = loaderSets.containsKey(key);

        if (result) {
            NavigableSet<AdTypeChecker> all = loaderSets.get(key);
            Set<AdTypeChecker> checkerSet = all;
            // Expired checkers are pruned from the stored set before it is inspected, but only
            // when that set is non-empty.
            if (checkerSet != null && !all.isEmpty()) {
                removeExpired(all);
            }
            if (AppBootstrap.isUserEnabled()) {
                String log = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + checkerSet.toString();
            }
            // Under logout style, a new set is built holding only checkers whose loader is not
            // unavailable, and the stored set is left as it was.
            if (AdConfigManager.getInstance().getLogoutStyle()) {
                checkerSet = new HashSet<>();
                for (AdTypeChecker checker : all) {
                    if (isUnavailable(checker.loader)) {
                        continue;
                    }
                    checkerSet.add(checker);
                }
            } // 只把可用的checker加入新Set

            // Returns true on the first checker whose loader has a handler with a slot id equal to
            // adType. For example, if version "v1" holds checkers for slots "a" and "b", then
            // hasHandler("b", "v1") is true and hasHandler("c", "v1") is false.
            for (AdTypeChecker checker : checkerSet) {
                XYAdHandler handler = checker.loader.getHandler();
                if (handler != null && handler.getSlotId().equals(adType)) {
                    for (int i = 0; i < 10; i++) {
                    }
                    return true;
                }
            }

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    @Override
    public boolean checkAdAvailable(String channel, @Nullable String slotId, @Nullable String version) {

        // Availability is decided by the pool from the prefixed channel key plus slotId and
        // version.
        boolean result = hasMatchingLoader(StringDecoder.decrypt("") + channel, slotId, version);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    @Override
    public AdLoader buildLoaderWithFlags(String adType, @Nullable String channel, @Nullable String version, @Nullable AdLoader loader, boolean retry, boolean preload) {

        // Works like buildLoaders, except the caller chooses preload and a single loader is polled
        // instead of an array being fetched.
        AdRequest request = AdRequest.AdRequestFactory.create(StringDecoder.decrypt("") + adType)
                .setCacheable(true)
                .setChannel(channel)
                .setVersion(version)
                .setLoader(loader)
                .setRetry(retry)
                .setPreload(preload)
                .build();

        AdLoader loaders = pollLoader(request);
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return loaders;
    }

    @Override
    public AdLoader buildSimpleLoader(String adType, @Nullable String channel, @Nullable String version, boolean preload) {

        // A cacheable request with channel, version and preload, but no attached loader and no
        // retry setting.
        AdRequest request = AdRequest.AdRequestFactory.create(StringDecoder.decrypt("") + adType)
                .setCacheable(true)
                .setChannel(channel)
                .setVersion(version)
                .setPreload(preload)
                .build();

        AdLoader loaders = pollLoader(request);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return loaders;
    }


    @Override
    public String describeLoaderSet(String version) {
        // The text starts with a decoded header. If the version has a set, the key follows, then
        // each loader's describe() output with a separator, and an unknown version yields only the
        // header.
        StringBuilder builder = new StringBuilder(StringDecoder.decrypt(""));

        final String key = StringDecoder.decrypt("") + version;
        NavigableSet<AdTypeChecker> adTypeCheckers = loaderSets.get(key);
        if (adTypeCheckers != null) {
            builder.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt(""));
            for (AdTypeChecker checker : adTypeCheckers) {
                builder.append(checker.loader.describe()).append(StringDecoder.decrypt(""));
            }
        }

        String result = builder.toString();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    @Override
    public Set<AdTypeChecker> getAdSet(String slotId) {

        // Reads the set through peekLoaderSet, whereas getFilteredAdSet goes through getLoaderSet
        // with an explicit removeExpired flag.
        Set<AdTypeChecker> sets = peekLoaderSet(StringDecoder.decrypt("") + slotId);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return sets;
    }

    @Override
    public Set<AdTypeChecker> getFilteredAdSet(String slotId, boolean removeExpired) {

        // Same prefixed lookup as getAdSet, but it passes the caller's removeExpired choice on to
        // getLoaderSet.
        Set<AdTypeChecker> sets = getLoaderSet(StringDecoder.decrypt("") + slotId, removeExpired);
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return sets;
    }
}
