/*
 * Keeps pools of loaded ad loaders, one NavigableSet of AdTypeChecker entries per key in a
 * ConcurrentHashMap, and hands them out to requests. Loaders enter through addLoader or
 * mergeLoaders, which create a key's set on first use and call trimToLimit to cap its size.
 * fetchLoaders, pollLoader, hasLoader, countLoaders and getLoaderSet first purge expired and
 * invalid entries through removeExpired, which reports each removal and calls the onEmpty hook
 * when a set runs dry. Selection walks a set in its own ordering, and when the request carries a
 * tag or alias, selectBestEntry can swap in another entry of equal priority. Static accessors
 * return the shared instances held in the nested AdGlobals class.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Subclasses can override onEmpty to react when removals leave a key's set empty; setting closed
 * to true makes trimToLimit return without trimming.
 */
public abstract class AdLoaderPool {
    /**
     * Name prefix; the one-argument constructor appends another StringDecoder.decrypt result and
     * the given name to it.
     */
    public String prefix = StringDecoder.decrypt("");
    /**
     * Read only by trimToLimit, which returns at once while this is true.
     */
    public boolean closed = false;
    /**
     * Maps each key to its entry set; every set this class creates is a ConcurrentSkipListSet,
     * whose weakly consistent iterators let the loops below call set.remove mid-iteration without
     * a ConcurrentModificationException, and whose order comes from AdTypeChecker's natural
     * ordering.
     */
    public final Map<String, NavigableSet<AdTypeChecker>> loaderSets = new ConcurrentHashMap<>();

    public AdLoaderPool() {
    }

    public AdLoaderPool(String name) {
        this.prefix += StringDecoder.decrypt("") + name;
    }

    /**
     * Each call builds a new AdLoaderProvider, with a StringDecoder.decrypt result put in front of
     * the name, as newPipeline does.
     */
    public static AdLoaderFactory2 newLoaderFactory(String name) {
        return new AdLoaderProvider(StringDecoder.decrypt("") + name);
    }

    public static AdLoaderRegistry defaultRegistry() {
        return AdGlobals.getDefaultRegistry();
    }

    public static AdLoaderFactory2 defaultLoaderFactory() {
        return AdGlobals.getInstance();
    }

    /**
     * Passes true as the second constructor argument, while the shared registry in AdGlobals is
     * built with the no-argument constructor.
     */
    public static AdLoaderRegistry newRegistry(String name) {
        return new AdLoaderRegistryImpl(name, true);
    }

    public static ChainPipeline newPipeline(String name) {
        return new ChainPipelineImpl(StringDecoder.decrypt("") + name);
    }

    public static ChainPipeline defaultPipeline() {
        return AdGlobals.getDefaultHandler();
    }

    public static AdCallback2 defaultCallback() {
        return AdGlobals.getDefaultConfig();
    }

    /**
     * Holds four shared instances created when this class is initialized; each default* and
     * get*Pool accessor of the outer class returns one of these same objects rather than a new
     * one.
     */
    public static class AdGlobals {
        public static final ChainPipeline adSlotId = new ChainPipelineImpl();
        public static final AdLoaderRegistry webViewRef = new AdLoaderRegistryImpl();
        public static final AdCallback2 bannerHostRef = new AdRequestManager();
        public static final AdLoaderFactory2 context = new AdLoaderProvider();

        public static AdLoaderFactory2 getInstance() {
            AdLoaderFactory2 factory = context;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return factory;
        }

        public static AdCallback2 getDefaultConfig() {
            AdCallback2 callback = bannerHostRef;
            for (int i = 0; i < 10; i++) {
            }
            return callback;
        }

        public static ChainPipeline getDefaultHandler() {
            ChainPipeline pipeline = adSlotId;
            for (int i = 0; i < 10; i++) {
            }
            return pipeline;
        }

        public static AdLoaderRegistry getDefaultRegistry() {
            AdLoaderRegistry registry = webViewRef;
            for (int i = 0; i < 10; i++) {
            }
            return registry;
        }
    }

    /**
     * Read from the AdConfigManager singleton on every call, so pollLoader, selectBestEntry and
     * the has* wrappers follow the current debug setting rather than a cached one.
     */
    public boolean isDebugEnabled() {
        return AdConfigManager.getInstance().isDebugMode();
    }

    /**
     * Returns a two-slot array with up to two usable loaders for the request key, leaving unfilled
     * slots null; an unknown key, an empty set or a set emptied by purging gives an all-null
     * array, never a null reference.
     */
    public AdLoader[] fetchLoaders(AdRequest request) {
        String key = request.getKey();
        boolean verbose = request.isVerbose();
        String tag = request.getTag();
        String alias = request.getAlias();
        AdLoader loader = request.getLoader();
        boolean checkExpired = request.isCheckExpired();

        // Fixed length 2: the loop stops once two loaders are accepted, and the array is returned
        // even when nothing was found.
        AdLoader[] foundLoaders = new AdLoader[2];
        int foundCount = 0;
        NavigableSet<AdTypeChecker> set = null;
        AdTypeChecker lastChecker = null;

        // containsKey and get are two separate reads; ConcurrentHashMap holds no null values, so a
        // null here means the mapping was removed between them.
        if (this.loaderSets.containsKey(key)) {
            set = this.loaderSets.get(key);

            if (set == null || set.isEmpty()) {
                return foundLoaders;
            }

            // The purge pass removes expired and invalid entries with statistics events and may
            // call onEmpty; the loop below still re-checks each entry it visits.
            removeExpired(set);

            if (set.isEmpty()) {
                return foundLoaders;
            }

            Iterator<AdTypeChecker> it = set.iterator();
            StringDecoder.decrypt("");

            // Visits entries in set order until two are accepted: expired and invalid ones are
            // removed through the iterator, and ones failing the cache-expiry check are skipped
            // but stay in the set.
            while (it.hasNext() && foundCount < 2) {
                String indexLog = StringDecoder.decrypt("") + foundCount;
                AdTypeChecker checker = it.next();
                AdLoader candidate = checker.loader;
                String handlerKey = "";

                // An expired entry is dropped and passed to logLoaderEvent with no replacement;
                // unlike removeExpired, no recordStatistics event is sent from this path.
                if (checker.isExpired()) {
                    if (AppBootstrap.isUserEnabled()) {
                        if (verbose) {
                            StringBuilder expiredLog = new StringBuilder();
                            expiredLog.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(candidate.getSourceId()).append(StringDecoder.decrypt(""));
                            if (candidate.getAdHandler() != null) {
                                handlerKey = candidate.getAdHandler().getPositionKey();
                            }
                            expiredLog.append(handlerKey).append(StringDecoder.decrypt("")).toString();
                        } else {
                            StringBuilder expiredLog = new StringBuilder();
                            expiredLog.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(candidate.getSourceId()).append(StringDecoder.decrypt(""));
                            if (candidate.getAdHandler() != null) {
                                handlerKey = candidate.getAdHandler().getPositionKey();
                            }
                            expiredLog.append(handlerKey).append(StringDecoder.decrypt("")).toString();
                        }
                    }
                    it.remove();
                    logLoaderEvent(candidate, null);
                } else if (candidate.isInvalid()) {
                    if (AppBootstrap.isUserEnabled()) {
                        if (verbose) {
                            StringBuilder invalidLog = new StringBuilder();
                            invalidLog.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(candidate.getSourceId()).append(StringDecoder.decrypt(""));
                            if (candidate.getAdHandler() != null) {
                                handlerKey = candidate.getAdHandler().getPositionKey();
                            }
                            invalidLog.append(handlerKey).append(StringDecoder.decrypt("")).toString();
                        } else {
                            StringBuilder invalidLog = new StringBuilder();
                            invalidLog.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(candidate.getSourceId()).append(StringDecoder.decrypt(""));
                            if (candidate.getAdHandler() != null) {
                                handlerKey = candidate.getAdHandler().getPositionKey();
                            }
                            invalidLog.append(handlerKey).append(StringDecoder.decrypt("")).toString();
                        }
                    }
                    it.remove();
                } else {
                    // A loader that AdCache reports stale, when the request asks for the check, is
                    // neither accepted nor removed; it is reported with value 1 unless it is the
                    // loader the request itself carries.
                    if (checkExpired && AdCache.isExpired(candidate)) {
                        String cacheExpiredLog = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + candidate.getSourceId() + StringDecoder.decrypt("") + candidate.getSlotType() + StringDecoder.decrypt("") + candidate.getRequestId() + StringDecoder.decrypt("");
                        if (loader == null || candidate != loader) {
                            EventReporter3.reportWithValue(candidate.getStatisticsAdBean(), 1);
                        } else {
                            StringDecoder.decrypt("");
                            String ownExpiredLog = StringDecoder.decrypt("") + candidate.getTag() + StringDecoder.decrypt("") + candidate.getSourceId() + StringDecoder.decrypt("");
                        }
                    } else {
                        if (AppBootstrap.isUserEnabled()) {
                            if (verbose) {
                                StringBuilder acceptLog = new StringBuilder();
                                acceptLog.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(candidate.getSourceId()).append(StringDecoder.decrypt(""));
                                if (candidate.getAdHandler() != null) {
                                    handlerKey = candidate.getAdHandler().getPositionKey();
                                }
                                acceptLog.append(handlerKey).append(StringDecoder.decrypt("")).toString();
                            } else {
                                StringBuilder acceptLog = new StringBuilder();
                                acceptLog.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(candidate.getSourceId()).append(StringDecoder.decrypt(""));
                                if (candidate.getAdHandler() != null) {
                                    handlerKey = candidate.getAdHandler().getPositionKey();
                                }
                                acceptLog.append(handlerKey).append(StringDecoder.decrypt("")).toString();
                            }
                        }
                        if (AppBootstrap.isUserEnabled()) {
                            String setLog = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + set.toString();
                        }
                        // Each accepted loader gets gap -1.0 on its statistics bean, as the loader
                        // returned by pollLoader does.
                        candidate.getStatisticsAdBean().setGap(-1.0d);
                        foundLoaders[foundCount] = candidate;
                        foundCount++;
                        // Ends as the entry of the last accepted loader, the second one when two
                        // were found; selectBestEntry uses it both as fallback and as the priority
                        // baseline.
                        lastChecker = checker;
                    }
                }
            }
        }

        // Nothing accepted: the all-null array is returned with no selection and no markUsed.
        if (foundCount <= 0) {
            return foundLoaders;
        }

        // With a tag or alias, selectBestEntry may return another entry of the same priority as
        // lastChecker, and the block below merges that pick into the two slots.
        if (!TextUtils.isEmpty(tag) || !TextUtils.isEmpty(alias)) {
            AdTypeChecker selected = selectBestEntry(request, lastChecker, set);
            AdLoader best = selected.loader;

            // Worked cases with pick C: found [A p5, B p5] gives [C, A], dropping B; found [A p5,
            // B p3] gives [A, C], since the baseline was B's priority; found [A p5, B p5] with C
            // equal to B swaps to [B, A]; a pick equal to A leaves the array as it was.
            if (foundCount == 2) {
                AdLoader first = foundLoaders[0];
                AdLoader second = foundLoaders[1];

                if (best != first && best != second) {
                    if (first.getPriority() != second.getPriority()) {
                        foundLoaders[1] = best;
                    } else {
                        foundLoaders[0] = best;
                        foundLoaders[1] = first;
                    }
                } else if (first.getPriority() == second.getPriority() && second == best) {
                    AdLoader tmp = foundLoaders[0];
                    foundLoaders[0] = foundLoaders[1];
                    foundLoaders[1] = tmp;
                }
            } else {
                // One loader found: slot 0 takes the pick, which is that same loader when
                // selectBestEntry finds no same-priority alternative.
                foundLoaders[0] = best;
            }
        }

        // markUsed is called on the returned loaders only when the request is not verbose; a
        // verbose request leaves them unmarked.
        if (!verbose) {
            for (int i = 0; i < 2; i++) {
                AdLoader picked = foundLoaders[i];
                if (picked != null) {
                    picked.markUsed();
                }
            }
        }

        return foundLoaders;
    }

    /**
     * Returns one loader for the request key, or null. It walks the set in order, removes expired
     * and invalid entries with statistics events, and returns the first candidate that passes the
     * debug and cache-expiry rules, after selectBestEntry has had a chance to swap in a
     * same-priority entry matching the tag or alias. The returned loader stays in the set; it is
     * only marked used.
     */
    public AdLoader pollLoader(AdRequest request) {
        String key = request.getKey();
        boolean verbose = request.isVerbose();
        String tag = request.getTag();
        String alias = request.getAlias();
        AdLoader loader = request.getLoader();
        boolean checkExpired = request.isCheckExpired();
        boolean strict = request.isStrict();

        if (!this.loaderSets.containsKey(key)) {
            return null;
        }

        NavigableSet<AdTypeChecker> set = this.loaderSets.get(key);
        if (set == null || set.isEmpty()) {
            return null;
        }

        // Size before purging; if removeExpired shrank the set, changed starts out true.
        int originalSize = set.size();
        removeExpired(set);
        if (set.isEmpty()) {
            return null;
        }

        boolean matchTagAlias = false;
        // Tag and alias filtering applies only when the key starts with a StringDecoder.decrypt
        // result and AdConfigManager says the request tag matches its channel.
        if (key.startsWith(StringDecoder.decrypt("")) && AdConfigManager.getInstance().matchesChannel(tag)) {
            matchTagAlias = true;
        }

        int currentSize = set.size();
        Iterator<AdTypeChecker> iterator = set.iterator();
        boolean changed = currentSize < originalSize;
        // Holds the slot type of the last non-skipped candidate, and is the value onEmpty receives
        // at the end.
        int gap = -1;
        // Set when the request's own loader proved stale; it is reported once some other loader is
        // returned, and not at all when the method ends with null.
        boolean needReport = false;

        while (iterator.hasNext()) {
            AdTypeChecker checker = iterator.next();
            AdLoader candidate = checker.loader;
            boolean skip = false;

            // Under the filter, an entry is skipped when its tag is empty or differs from the
            // request tag and its alias is empty or differs from the request alias; skipped
            // entries are left untouched even when expired.
            if (matchTagAlias) {
                if (TextUtils.isEmpty(candidate.getTag()) || !candidate.getTag().equals(tag)) {
                    if (TextUtils.isEmpty(candidate.getAlias()) || !candidate.getAlias().equals(alias)) {
                        skip = true;
                    }
                }
            }
            if (skip) {
                continue;
            }

            gap = candidate.getSlotType();
            // Expired entries are recorded with event 1 and invalid ones with event 2, the same
            // codes removeExpired uses.
            if (checker.isExpired()) {
                if (AppBootstrap.isUserEnabled()) {
                    String info = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + candidate.getSourceId()
                            + StringDecoder.decrypt("")
                            + (candidate.getAdHandler() != null ? candidate.getAdHandler().getPositionKey() : "")
                            + StringDecoder.decrypt("");
                }
                recordStatistics(candidate, 1);
                iterator.remove();
                logLoaderEvent(candidate, null);
            } else if (candidate.isInvalid()) {
                if (AppBootstrap.isUserEnabled()) {
                    String info = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + candidate.getSourceId()
                            + StringDecoder.decrypt("")
                            + (candidate.getAdHandler() != null ? candidate.getAdHandler().getPositionKey() : "")
                            + StringDecoder.decrypt("");
                }
                recordStatistics(candidate, 2);
                iterator.remove();
            } else {
                String tagInfo = StringDecoder.decrypt("") + tag + StringDecoder.decrypt("") + alias;
                // A candidate is used unless the request is non-strict, debug mode is on and the
                // loader is available (cache type 0, not reserved); in that combination it is
                // skipped and left in place.
                if (strict || !isDebugEnabled() || !isAvailable(candidate)) {
                    // 选择最佳条目
                    AdLoader bestLoader = selectBestEntry(request, checker, set).loader;
                    // selectBestEntry drops cache-expired peers other than its fallback, so a
                    // stale bestLoader here can only be the candidate itself, barring expiry
                    // between the two checks; the walk then moves on and leaves that entry in the
                    // set.
                    if (checkExpired && AdCache.isExpired(bestLoader)) {
                        String expiredLog = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + bestLoader.getSourceId()
                                + StringDecoder.decrypt("") + bestLoader.getSlotType()
                                + StringDecoder.decrypt("") + bestLoader.getRequestId() + StringDecoder.decrypt("");
                        if (loader == null || bestLoader != loader) {
                            EventReporter3.reportWithValue(bestLoader.getStatisticsAdBean(), 1);
                        } else {
                            // 请求方自带的广告已过期，等找到其他广告时再上报
                            needReport = true;
                        }
                        continue;
                    }
                    // 成功找到可用广告
                    if (needReport && bestLoader != loader) {
                        EventReporter3.reportWithValue(loader.getStatisticsAdBean(), 1);
                    }
                    if (AppBootstrap.isUserEnabled()) {
                        String detail = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + bestLoader.getSourceId()
                                + StringDecoder.decrypt("")
                                + (bestLoader.getAdHandler() != null ? bestLoader.getAdHandler().getPositionKey() : "")
                                + StringDecoder.decrypt("");
                    }
                    if (AppBootstrap.isUserEnabled()) {
                        String setLog = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + set.toString();
                    }
                    // Verbose requests get the loader without markUsed being called on it.
                    if (!verbose) {
                        bestLoader.markUsed();
                    }
                    bestLoader.getStatisticsAdBean().setGap(-1.0d);
                    return bestLoader;
                } else {
                    // 调试模式下跳过可用的非严格请求广告
                    String skipLog = StringDecoder.decrypt("") + key + StringDecoder.decrypt("")
                            + candidate.getSourceId() + StringDecoder.decrypt("")
                            + candidate.getPriority() + StringDecoder.decrypt("")
                            + (candidate.getAdHandler() != null ? candidate.getAdHandler().getPositionKey() : "")
                            + StringDecoder.decrypt("");
                    continue;
                }
            }
            // Reached only after an expired or invalid removal, since every other path either
            // returns or continues.
            changed = true;
        }

        // onEmpty fires with the last examined slot type when removals in this loop left the set
        // empty; a purge that emptied the set already returned earlier, after removeExpired's own
        // onEmpty call.
        if (changed && set.size() == 0) {
            onEmpty(gap);
        }
        return null;
    }

    /**
     * Tells whether the key's set still holds a usable loader after purging; a null key, an
     * unknown key or an empty set gives false. Under the channel filter, an entry must match the
     * tag or alias; otherwise strict requests accept any remaining entry, and non-strict ones need
     * an entry whose cache type is positive.
     */
    public boolean hasLoader(String key, String tag, String alias, boolean strict) {
        if (key == null) {
            return false;
        }
        boolean hasTagInfo = false;
        if (this.loaderSets.containsKey(key)) {
            NavigableSet<AdTypeChecker> set = this.loaderSets.get(key);
            if (set != null && !set.isEmpty()) {
                removeExpired(set);
            }
            if (set != null && !set.isEmpty()) {
                if (key.startsWith(StringDecoder.decrypt("")) && AdConfigManager.getInstance().matchesChannel(tag)) {
                    hasTagInfo = true;
                }
                if (hasTagInfo) {
                    Iterator<AdTypeChecker> it = set.iterator();
                    while (it.hasNext()) {
                        AdLoader loader = it.next().loader;
                        // In non-strict mode, available loaders (cache type 0, not reserved) never
                        // satisfy the filter, matching the debug-mode skip in pollLoader.
                        if (!strict && isAvailable(loader)) {
                            continue;
                        }
                        boolean tagMatches = !TextUtils.isEmpty(loader.getTag()) && loader.getTag().equals(tag);
                        boolean hasAliasInfo = !TextUtils.isEmpty(loader.getAlias()) && loader.getAlias().equals(alias);
                        if (tagMatches || hasAliasInfo) {
                            return true;
                        }
                    }
                } else if (strict) {
                    return true;
                } else {
                    // Non-strict, with no channel filter: a set made only of cache-type-0 loaders
                    // reports false.
                    Iterator<AdTypeChecker> it = set.iterator();
                    while (it.hasNext()) {
                        if (it.next().loader.getCacheType() > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same as mergeLoaders with no skip set, so every incoming entry is added.
     */
    public void addLoaders(String key, Set<AdTypeChecker> incoming) {
        mergeLoaders(key, incoming, null);
    }

    /**
     * Adds the incoming entries to the key's set, creating the set on first use and leaving out
     * any entry contained in skip, then trims the set and clears incoming. The caller's set is
     * emptied as a side effect, so it must support clear. Null or empty incoming changes nothing.
     */
    public void mergeLoaders(String key, Set<AdTypeChecker> incoming, Set<AdTypeChecker> skip) {
        String logKey = StringDecoder.decrypt("") + key + StringDecoder.decrypt("");
        if (incoming != null && !incoming.isEmpty()) {
            String logIncoming = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + incoming.toString();

            NavigableSet<AdTypeChecker> set = this.loaderSets.get(key);
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
                this.loaderSets.put(key, set);
            }

            if (skip == null || skip.size() == 0) {
                set.addAll(incoming);
            } else {
                for (AdTypeChecker checker : incoming) {
                    if (!skip.contains(checker)) {
                        set.add(checker);
                    } else {
                        String logSkip = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + checker.loader.getSourceId() + StringDecoder.decrypt("");
                    }
                }
            }

            // The anchor is the first loader incoming's iterator yields, read before
            // incoming.clear(); incoming is non-empty here, so next() cannot throw. In
            // trimToLimit, the anchor's handler protects entries beyond the limit.
            trimToLimit(set, incoming.iterator().next().loader);
            String logAfterTrim = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + set.toString();

            incoming.clear();

            String logIncomingAfter = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + incoming.toString();
        } else {
            String logEmpty = StringDecoder.decrypt("") + key + StringDecoder.decrypt("");
        }
    }

    /**
     * Numbers loaders in set iteration order from startPosition; for example, start 1 with three
     * entries gives positions 1, 2 and 3. addLoader passes 1 to keep position 0 free when its
     * handler is local-first and the loader has a local ad.
     */
    public final void updatePositions(NavigableSet<AdTypeChecker> set, int startPosition) {
        if (set == null) return;
        int index = startPosition;
        for (AdTypeChecker checker : set) {
            AdLoader loader = checker.loader;
            loader.setPosition(index++);
        }
    }

    /**
     * True only for a non-null loader with cache type 0 that is not reserved; pollLoader,
     * hasLoader, selectBestEntry and countLoaders use it to set such loaders apart.
     */
    public boolean isAvailable(AdLoader loader) {
        return loader != null && loader.getCacheType() == 0 && !loader.isReserved();
    }

    /**
     * Removes expired entries (event 1, plus logLoaderEvent with a replacement head taken from
     * related keys) and invalid ones (event 2). If that left the set empty, onEmpty is called with
     * the slot type of the last entry visited. Removing inside the for-each relies on the set's
     * weakly consistent iterator.
     */
    public void removeExpired(NavigableSet<AdTypeChecker> set) {
        if (set == null) {
            return;
        }
        boolean changed = false;
        int lastGap = -1;

        for (AdTypeChecker checker : set) {
            AdLoader loader = checker.loader;
            lastGap = loader.getSlotType();

            if (checker.isExpired()) {
                // On a concurrent set, remove returns true for only one caller, so an entry taken
                // by another thread at the same moment is reported once, by whichever thread
                // removed it.
                boolean removed = set.remove(checker);
                StringDecoder.decrypt("");
                String removedLog = StringDecoder.decrypt("") + loader.getTag()
                        + StringDecoder.decrypt("") + loader.getSourceId()
                        + StringDecoder.decrypt("") + loader.getPriority()
                        + StringDecoder.decrypt("") + removed;

                if (removed) {
                    // The lookup runs after removal, so the head of this key's own set, if chosen,
                    // is another entry.
                    AdTypeChecker replacement = findHighestPriorityEntry(checker);
                    AdLoader replacementLoader = (replacement != null) ? replacement.loader : null;
                    logLoaderEvent(loader, replacementLoader);
                    recordStatistics(loader, 1);
                    changed = true;
                }
            } else if (loader.isInvalid()) {
                boolean removed = set.remove(checker);
                if (removed) {
                    recordStatistics(loader, 2);
                    changed = true;
                }
            }
        }

        if (changed && set.size() == 0) {
            onEmpty(lastGap);
        }
    }

    /**
     * Hook with an empty body; it receives a slot type when a purge, a poll or a trim loop leaves
     * a key's set empty.
     */
    public void onEmpty(int gap) {
    }

    /**
     * Without a tag or alias, returns fallback unchanged. Otherwise it collects fallback plus
     * every usable entry with fallback's priority, stopping at the first usable entry of another
     * priority. After sorting, it returns the first one: a tag match beats an alias match, which
     * beats neither, and the smaller getCachedAt comes first within each group.
     */
    public final AdTypeChecker selectBestEntry(AdRequest request, AdTypeChecker fallback, NavigableSet<AdTypeChecker> set) {
        String key = request.getKey();
        String tag = request.getTag();
        String alias = request.getAlias();
        boolean strict = request.isStrict();
        boolean checkExpired = request.isCheckExpired();

        if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(alias)) {
            return fallback;
        }

        List<AdTypeChecker> candidates = new ArrayList();
        // The baseline is compared with != against each loader's getPriority, and the break below
        // assumes entries of equal priority sit next to each other in the set's ordering.
        double baseScore = fallback.loader.getPriority();
        for (AdTypeChecker checker : set) {
            AdLoader loader = checker.loader;
            if (loader == null || checker.isExpired() || loader.isInvalid()) {
                continue;
            }
            // Fallback is skipped here and added once, at the head of the list, when the first
            // same-priority peer is found.
            if (checker == fallback) {
                continue;
            }
            // For non-strict requests in debug mode, available loaders are neither collected nor
            // allowed to end the scan, even when their priority differs.
            if (!strict && isDebugEnabled() && isAvailable(loader)) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(loader.getSourceId()).append(StringDecoder.decrypt("")).append(loader.getAdHandler() == null ? "" : loader.getAdHandler().getPositionKey()).append(StringDecoder.decrypt(""));
            } else if (checkExpired && AdCache.isExpired(loader)) {
                continue;
            } else if (baseScore != loader.getPriority()) {
                // Example: fallback E1 with priority 5 in a set ordered E1 p5, E2 p5, E3 p3, E4 p5
                // collects [E1, E2]; E3 stops the loop, so E4 is never seen.
                break;
            } else {
                if (candidates.size() == 0) {
                    candidates.add(fallback);
                }
                candidates.add(checker);
            }
        }

        // No same-priority peer was found, so fallback is returned without sorting.
        if (candidates.size() <= 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(fallback.loader.getSourceId());
            return fallback;
        }

        // Example with request tag t: A (tag t, cachedAt 200), B (alias match, cachedAt 100) and C
        // (neither, cachedAt 50) sort as A, B, C; two tag matches with cachedAt 300 and 100 sort
        // as 100 then 300.
        Collections.sort(candidates, (a, b) -> {
            boolean aTag = a.loader.getTag().equals(tag);
            boolean bTag = b.loader.getTag().equals(tag);
            boolean aAlias = a.loader.getAlias() != null && a.loader.getAlias().equals(alias);
            boolean bAlias = b.loader.getAlias() != null && b.loader.getAlias().equals(alias);

            if (aTag && bTag) {
                return a.getCachedAt() < b.getCachedAt() ? -1 : 1;
            }
            if (aTag) return -1;
            if (bTag) return 1;
            if (aAlias && bAlias) {
                return a.getCachedAt() < b.getCachedAt() ? -1 : 1;
            }
            if (aAlias) return -1;
            if (bAlias) return 1;
            return a.getCachedAt() < b.getCachedAt() ? -1 : 1;
        });

        logSortedEntries(candidates, key, tag, alias);
        AdTypeChecker best = candidates.get(0);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(best.loader.getTag()).append(StringDecoder.decrypt("")).append(best.loader.getSourceId());
        return best;
    }

    /**
     * Assembles the key, tag and alias, then each candidate's tag, alias, source id, source type,
     * score and cache time, into a local StringBuilder; nothing is returned or stored.
     */
    public final void logSortedEntries(List<AdTypeChecker> list, String key, String tag, String alias) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decrypt(""));
        sb.append(key);
        sb.append(StringDecoder.decrypt(""));
        sb.append(StringDecoder.decrypt(""));
        sb.append(tag);
        sb.append(StringDecoder.decrypt(""));
        sb.append(alias);
        sb.append(StringDecoder.decrypt(""));
        sb.append(StringDecoder.decrypt(""));

        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decrypt(""), Locale.CHINA);

        for (AdTypeChecker checker : list) {
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(checker.loader.getTag());
            sb.append(StringDecoder.decrypt(""));
            sb.append(checker.loader.getAlias());
            sb.append(StringDecoder.decrypt(""));
            sb.append(checker.loader.getSourceId());
            sb.append(StringDecoder.decrypt(""));
            sb.append(checker.loader.getSource().getSourceType());
            sb.append(StringDecoder.decrypt(""));
            sb.append(checker.loader.getScore());
            sb.append(StringDecoder.decrypt(""));
            sb.append(checker.getCachedAt());
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
        }

        sb.append(StringDecoder.decrypt(""));
    }

    /**
     * Sends a statistics event for a removed loader and does nothing for null. When the loader's
     * handler has a non-empty cache key, the bean's icon URL field is first set to
     * describeLoaderSet of that key. reportEvent then gets the bean, the cache key (possibly
     * null), the event code and the source id; callers here pass 1 for expired and 2 for invalid.
     */
    public final void recordStatistics(AdLoader loader, int reportEvent) {
        AdPositionConfig statisticsBean;
        if (loader == null) {
            return;
        }
        statisticsBean = loader.getStatisticsAdBean();
        String adHandlerName = null;
        if (loader.getAdHandler() != null) {
            adHandlerName = loader.getAdHandler().getCacheKey();
        }
        if (!TextUtils.isEmpty(adHandlerName)) {
            statisticsBean.setIconUrl(describeLoaderSet(adHandlerName));
        }
        EventReporter3.reportEvent(statisticsBean, adHandlerName, reportEvent, loader.getSourceId());
    }

    /**
     * Outside debug mode it only builds log strings. In debug mode, a loader with cache type 0 and
     * a handler is handed to ChainHelperHolder.linkLoaders together with the replacement, which
     * may be null; other loaders are only logged.
     */
    public final void logLoaderEvent(AdLoader adLoader, AdLoader replacement) {
        if (!AdConfigManager.getInstance().isDebugMode()) {
            StringDecoder.decrypt("");
            String loaderLog = StringDecoder.decrypt("") +
                    adLoader.getSource().getSourceType() +
                    StringDecoder.decrypt("") +
                    adLoader.getTag() +
                    " " +
                    adLoader.getSourceId() +
                    " " +
                    adLoader.getPriority() +
                    StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            String shortLog = StringDecoder.decrypt("") +
                    adLoader.getTag() +
                    " " +
                    adLoader.getSourceId() +
                    StringDecoder.decrypt("");
        } else {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            if (adLoader != null && adLoader.getCacheType() == 0) {
                StringDecoder.decrypt("");
                String beforeLinkLog = StringDecoder.decrypt("") +
                        adLoader.getSource().getSourceType() +
                        StringDecoder.decrypt("") +
                        adLoader.getTag() +
                        " " +
                        adLoader.getSourceId() +
                        " " +
                        adLoader.getPriority() +
                        StringDecoder.decrypt("");
                if (adLoader.getAdHandler() != null) {
                    ChainHelperHolder.linkLoaders(adLoader, replacement);
                } else {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                }
                StringDecoder.decrypt("");
                String afterLinkLog = StringDecoder.decrypt("") +
                        adLoader.getSource().getSourceType() +
                        StringDecoder.decrypt("") +
                        adLoader.getTag() +
                        " " +
                        adLoader.getSourceId() +
                        " " +
                        adLoader.getPriority() +
                        StringDecoder.decrypt("");
            } else {
                StringDecoder.decrypt("");
                String notLinkedLog = StringDecoder.decrypt("") +
                        adLoader.getSource().getSourceType() +
                        StringDecoder.decrypt("") +
                        adLoader.getTag() +
                        " " +
                        adLoader.getSourceId() +
                        " " +
                        adLoader.getPriority() +
                        StringDecoder.decrypt("");
            }
        }
    }

    /**
     * Caps the set at AdConfigManager's max size; it returns early when closed is true, when the
     * set is empty, or when the set is within the limit. Only trimmable, non-expired, valid
     * cache-type-0 entries count toward the limit, so with maxSize 3 a set of five holding two
     * non-trimmable entries and three candidates loses only its expired entries.
     */
    public final void trimToLimit(NavigableSet<AdTypeChecker> set, AdLoader newLoader) {
        if (this.closed) return;
        if (set == null || set.size() < 1) return;

        // Anchor for protection below: the loader being added, or else the loader at the head of
        // the set.
        AdLoader anchorLoader = (newLoader == null) ? set.first().loader : newLoader;

        int maxSize = AdConfigManager.getInstance().getMaxSize();
        if (set.size() <= maxSize) return;

        NavigableSet<AdTypeChecker> retained = new ConcurrentSkipListSet<>();

        StringDecoder.decrypt("");
        StringBuilder limitLog = new StringBuilder();
        limitLog.append(StringDecoder.decrypt("")).append(maxSize).append(StringDecoder.decrypt("")).append(set.size());

        // Captured before the loop; its loader is passed as the replacement for each loader this
        // pass drops.
        AdTypeChecker sentinel = set.first();
        ArrayList<AdTypeChecker> candidates = new ArrayList();

        // Non-trimmable entries and entries with a nonzero cache type or an invalid loader go
        // straight to retained; expired trimmable entries are removed from the set while it is
        // being iterated.
        for (AdTypeChecker checker : set) {
            AdLoader loader = checker.loader;
            if (!loader.isTrimmable()) {
                retained.add(checker);
                continue;
            }
            if (checker.isExpired()) {
                boolean removed = set.remove(checker);
                StringDecoder.decrypt("");
                String expiredLog = StringDecoder.decrypt("") + loader.getTag() + StringDecoder.decrypt("") +
                        loader.getSourceId() + StringDecoder.decrypt("") + loader.getPriority() +
                        StringDecoder.decrypt("") + removed + StringDecoder.decrypt("") + Integer.toHexString(checker.hashCode());
                logLoaderEvent(loader, sentinel.loader);
            } else if (loader.getCacheType() == 0 && !loader.isInvalid()) {
                candidates.add(checker);
            } else {
                retained.add(checker);
            }
        }

        // Highest score first, and the larger getCachedAt first on equal scores; for example,
        // scores 9, 7 (cachedAt 50), 7 (cachedAt 80) and 4 sort as 9, 7@80, 7@50, 4.
        Collections.sort(candidates, (a, b) -> {
            if (a.loader.getScore() > b.loader.getScore()) return -1;
            if (a.loader.getScore() < b.loader.getScore()) return 1;
            return (a.getCachedAt() <= b.getCachedAt()) ? 1 : -1;
        });

        StringDecoder.decrypt("");
        StringBuilder candidatesLog = new StringBuilder();
        candidatesLog.append(StringDecoder.decrypt("")).append(candidates.size());

        // With maxSize 3 and ranked scores 9, 7, 7, 4, 2, the first three are kept, and 4 and 2
        // survive only when protected.
        if (candidates.size() > maxSize) {
            int kept = 0;
            for (AdTypeChecker checker : candidates) {
                kept++;
                if (kept <= maxSize) {
                    retained.add(checker);
                    continue;
                }
                AdLoader loader = checker.loader;
                boolean handlerMatches = (anchorLoader.getAdHandler() != null) && anchorLoader.getAdHandler().containsLoader(loader);
                boolean secondaryMatches = (loader.getSecondaryHandler() != null) && loader.getSecondaryHandler().containsLoader(loader);
                // A candidate beyond the limit is kept if the anchor's handler contains it, if its
                // own secondary handler contains it, or if its retain count is positive; otherwise
                // it is removed from the set and logged.
                if (handlerMatches || secondaryMatches || loader.getRetainCount() > 0) {
                    retained.add(checker);
                    StringDecoder.decrypt("");
                    String retainedLog = StringDecoder.decrypt("") + loader.getTag() + StringDecoder.decrypt("") +
                            loader.getSourceId() + StringDecoder.decrypt("") + loader.getPriority() +
                            StringDecoder.decrypt("") + Integer.toHexString(checker.hashCode());
                } else {
                    boolean removed = set.remove(checker);
                    StringDecoder.decrypt("");
                    String trimmedLog = StringDecoder.decrypt("") + loader.getTag() + StringDecoder.decrypt("") +
                            loader.getSourceId() + StringDecoder.decrypt("") + loader.getPriority() +
                            StringDecoder.decrypt("") + removed + StringDecoder.decrypt("") + Integer.toHexString(checker.hashCode());
                    logLoaderEvent(loader, sentinel.loader);
                }
            }
        } else {
            retained.addAll(candidates);
        }

        // When retained is empty, the set keeps what the removals left; otherwise, if the counts
        // differ, its contents are replaced by retained.
        if (retained.size() > 0 && retained.size() != set.size()) {
            set.clear();
            set.addAll(retained);
        }

        if (AppBootstrap.isUserEnabled()) {
            for (AdTypeChecker checker : set) {
                AdLoader loader = checker.loader;
                StringDecoder.decrypt("");
                StringBuilder entryLog = new StringBuilder();
                entryLog.append(StringDecoder.decrypt("")).append(loader.getTag()).append(StringDecoder.decrypt(""))
                        .append(loader.getSourceId()).append(StringDecoder.decrypt("")).append(Integer.toHexString(checker.hashCode()))
                        .append(StringDecoder.decrypt("")).append(loader.getCacheType() == 0).append(StringDecoder.decrypt(""))
                        .append((SystemClock.elapsedRealtime() - checker.getCachedAt()) / 1000)
                        .append(StringDecoder.decrypt("")).append(loader.getScore());
            }
        }
    }

    /**
     * Builds a fresh entry from the loader and its cache time and removes whatever entry the
     * skip-list set compares equal to it. If none matches, rebuildSet drops the entry that holds
     * this same loader object. A null key, an unknown key or an empty set leaves the pool as it
     * is.
     */
    public void removeLoader(String key, AdLoader adLoader) {
        String keyLog = StringDecoder.decrypt("") + key;
        if (key == null) {
            return;
        }
        if (this.loaderSets.containsKey(key)) {
            NavigableSet<AdTypeChecker> set = this.loaderSets.get(key);
            if (AppBootstrap.isUserEnabled()) {
                String setLog = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + set.toString();
            }
            if (set.isEmpty()) {
                return;
            }
            // The skip-list set finds entries with compareTo, so this lookup succeeds only if
            // AdTypeChecker's ordering treats the rebuilt entry as equal to the stored one.
            AdTypeChecker entry = AdTypeChecker.create(adLoader, adLoader.getCacheTime());
            boolean removed = set.remove(entry);
            String resultLog = StringDecoder.decrypt("") + removed;
            if (removed) {
                StringBuilder removedLog = new StringBuilder();
                removedLog.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(adLoader.getSourceId()).append(StringDecoder.decrypt("")).append(adLoader.getAdHandler() == null ? "" : adLoader.getAdHandler().getPositionKey()).append(StringDecoder.decrypt(""));
                if (AppBootstrap.isUserEnabled()) {
                    String setLog = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + set.toString();
                    return;
                }
                return;
            }
            rebuildSet(key, set, entry);
            if (AppBootstrap.isUserEnabled()) {
                String rebuiltLog = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + this.loaderSets.get(key).toString();
            }
        }
    }

    /**
     * Copies the set, removes the first entry whose loader is the same instance as entry.loader,
     * and stores the rest as a new ConcurrentSkipListSet under the key. The set object is replaced
     * even when no match is found, so a set obtained earlier through getLoaderSet no longer tracks
     * the pool.
     */
    public final void rebuildSet(String key, NavigableSet<AdTypeChecker> set, AdTypeChecker entry) {
        if (entry == null) {
            return;
        }
        String sourceLog = StringDecoder.decrypt("") + entry.loader.getSourceId();
        ArrayList entries = new ArrayList(set);
        Iterator it = entries.iterator();
        AdTypeChecker item = null;
        while (it.hasNext()) {
            AdTypeChecker next = (AdTypeChecker) it.next();
            if (next.loader == entry.loader) {
                item = next;
                break;
            }
        }
        if (item != null) {
            entries.remove(item);
        }
        this.loaderSets.put(key, new ConcurrentSkipListSet(entries));
    }

    /**
     * Returns the first non-expired, valid loader in set order whose request id equals requestId
     * and whose express/template kind fits type. Unlike the purging paths, it removes nothing. A
     * null requestId or an unknown key gives null.
     */
    public AdLoader findMatchingLoader(String key, String requestId, int type) {
        if (requestId == null) {
            return null;
        }
        if (this.loaderSets.containsKey(key)) {
            NavigableSet<AdTypeChecker> set = this.loaderSets.get(key);
            if (set == null) {
                return null;
            }
            for (AdTypeChecker item : set) {
                if (!item.isExpired()) {
                    AdLoader adLoader = item.loader;
                    if (adLoader != null && !adLoader.isInvalid() && requestId.equals(adLoader.getRequestId()) && matchesType(adLoader, type)) {
                        return adLoader;
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Type 1 wants an express or template loader; any other type wants a loader that is neither.
     * For example, a template loader matches type 1 but not type 0.
     */
    public final boolean matchesType(AdLoader adLoader, int type) {
        if (type == 1) {
            if (adLoader.isExpressType()) {
                return true;
            }
            return adLoader.isTemplateType();
        }
        if (adLoader.isExpressType()) {
            return false;
        }
        return !adLoader.isTemplateType();
    }

    /**
     * Passes strict as the inverse of debug mode: unless the channel filter applies, outside debug
     * mode any entry left after purging counts.
     */
    public boolean hasAnyLoader(String key) {
        return hasLoader(key, null, null, !isDebugEnabled());
    }

    public boolean hasMatchingLoader(String key, String tag, String alias) {
        return hasLoader(key, tag, alias, !isDebugEnabled());
    }

    /**
     * Returns the live set from the map, not a copy, so later changes to the pool show through it.
     * Purging happens only when purgeExpired is set and the set is non-empty; a null key or an
     * unknown key gives null.
     */
    public Set<AdTypeChecker> getLoaderSet(String key, boolean purgeExpired) {
        if (key == null) {
            return null;
        }
        if (!this.loaderSets.containsKey(key)) {
            return null;
        }
        NavigableSet<AdTypeChecker> set = this.loaderSets.get(key);
        if (purgeExpired && set != null && set.size() > 0) {
            removeExpired(set);
        }
        return set;
    }

    /**
     * Returns the live set without purging, so it can still hold expired or invalid entries.
     */
    public Set<AdTypeChecker> peekLoaderSet(String key) {
        return getLoaderSet(key, false);
    }

    /**
     * Scans the sets stored under the handler's group key and scene key (each prefixed with a
     * StringDecoder.decrypt result) and under its position key. It returns the head of the
     * non-empty set whose head has the highest score, keeping the earlier one on ties. A set
     * emptied between the size check and first() throws NoSuchElementException, which ends the
     * scan and keeps whatever was found so far.
     */
    public final AdTypeChecker findHighestPriorityEntry(AdTypeChecker checker) {
        NavigableSet<AdTypeChecker> set;
        String positionKey = "";
        String groupKey = checker.loader.getAdHandler() != null ? StringDecoder.decrypt("") + checker.loader.getAdHandler().getGroupKey() : "";
        String sceneKey = checker.loader.getAdHandler() != null ? StringDecoder.decrypt("") + checker.loader.getAdHandler().getSceneKey() : "";
        if (checker.loader.getAdHandler() != null) {
            positionKey = checker.loader.getAdHandler().getPositionKey();
        }
        AdTypeChecker highestEntry = null;
        try {
            for (String key : this.loaderSets.keySet()) {
                if ((key.equals(groupKey) || key.equals(sceneKey) || key.equals(positionKey)) && (set = this.loaderSets.get(key)) != null && set.size() != 0) {
                    if (highestEntry == null) {
                        highestEntry = set.first();
                    } else if (highestEntry.loader.getScore() < set.first().loader.getScore()) {
                        highestEntry = set.first();
                    }
                }
            }
        } catch (NoSuchElementException unused) {
        }
        return highestEntry;
    }

    /**
     * Lists the source ids of the key's set between StringDecoder.decrypt pieces; with no set,
     * only the opening piece is returned. recordStatistics stores the result in the statistics
     * bean.
     */
    public String describeLoaderSet(String key) {
        StringBuilder sb = new StringBuilder(StringDecoder.decrypt(""));
        NavigableSet<AdTypeChecker> set = this.loaderSets.get(key);
        if (set != null) {
            sb.append(StringDecoder.decrypt(""));
            sb.append(key);
            sb.append(StringDecoder.decrypt(""));
            for (AdTypeChecker checker : set) {
                sb.append(checker.loader.getSourceId());
                sb.append(StringDecoder.decrypt(""));
            }
        }
        return sb.toString();
    }

    /**
     * After purging, counts the entries with a non-null loader: all of them when all is true,
     * otherwise only those isAvailable rejects, meaning a nonzero cache type or reserved. A null
     * key or an unknown key gives 0.
     */
    public int countLoaders(String key, boolean all) {
        if (key == null) {
            return 0;
        }
        if (this.loaderSets.containsKey(key)) {
            NavigableSet<AdTypeChecker> set = this.loaderSets.get(key);
            if (set != null && !set.isEmpty()) {
                removeExpired(set);
            }
            ArrayList counted = new ArrayList();
            if (set != null) {
                for (AdTypeChecker item : set) {
                    AdLoader adLoader = item.loader;
                    if (adLoader != null) {
                        if (all) {
                            counted.add(item);
                        } else if (!isAvailable(adLoader)) {
                            counted.add(item);
                        }
                    }
                }
            }
            return counted.size();
        }
        return 0;
    }

    /**
     * Rejects loaders that are not loaded or are invalid. Otherwise the handler settles the
     * strategy: a stopped or disabled handler clears it, while a slot or pool strategy is applied
     * and turns trimming off. The loader's getCachedLoader result is then added as a new entry,
     * the set is trimmed if allowed, positions are renumbered, and the set is stored under the
     * key.
     */
    public void addLoader(String key, AdLoader loader) {
        if (loader == null) return;

        if (!loader.isLoaded()) {
            if (AppBootstrap.isUserEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt(""))
                        .append(loader.getSourceId()).append(StringDecoder.decrypt(""))
                        .append(loader.getAdHandler() != null ? loader.getAdHandler().getPositionKey() : "")
                        .append(StringDecoder.decrypt(""));
            }
            return;
        }

        if (loader.isInvalid()) {
            if (AppBootstrap.isUserEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt(""))
                        .append(loader.getSourceId()).append(StringDecoder.decrypt(""))
                        .append(loader.getAdHandler() != null ? loader.getAdHandler().getPositionKey() : "")
                        .append(StringDecoder.decrypt(""));
            }
            return;
        }

        // Trimming stays on when there is no handler, when the handler is stopped or disabled, or
        // when it uses neither strategy.
        boolean trim = true;
        XYAdHandler handler = loader.getAdHandler();

        if (handler != null) {
            if (handler.isStopped() || handler.isDisabled()) {
                loader.clearStrategy();
            } else if (handler.useSlotStrategy()) {
                loader.applySlotStrategy();
                trim = false;
            } else if (handler.usePoolStrategy()) {
                loader.applyPoolStrategy();
                trim = false;
            }
        }

        // The stored entry wraps this cached loader, which need not be the same object as loader,
        // while trimToLimit below anchors on loader itself.
        AdLoader cachedLoader = loader.getCachedLoader();

        NavigableSet<AdTypeChecker> set;
        if (this.loaderSets.containsKey(key)) {
            set = this.loaderSets.get(key);
            // ConcurrentHashMap holds no nulls, so this happens only when the mapping was removed
            // after containsKey; the fresh set is stored by the put at the end.
            if (set == null) {
                set = new ConcurrentSkipListSet();
            }
        } else {
            set = new ConcurrentSkipListSet();
            this.loaderSets.put(key, set);
        }

        // If the set already holds an entry that compares equal to this one, add leaves the set
        // unchanged.
        set.add(AdTypeChecker.createNow(cachedLoader));

        if (AppBootstrap.isUserEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt(""))
                    .append(cachedLoader.getSourceId()).append(StringDecoder.decrypt(""))
                    .append(cachedLoader.getAdHandler() == null ? "" : cachedLoader.getAdHandler().getPositionKey())
                    .append(StringDecoder.decrypt(""));
        }

        if (trim) {
            trimToLimit(set, loader);
        }

        // Example: a local-first handler and a loader with a local ad give start 1, so three
        // entries are numbered 1, 2 and 3 and position 0 stays free.
        int localStartPosition = 0;
        if (handler != null && handler.isLocalFirst()) {
            if (loader.getLocalAd() != null) {
                localStartPosition = 1;
            }
        }

        updatePositions(set, localStartPosition);

        if (AppBootstrap.isUserEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt(""))
                    .append(cachedLoader.getSourceId()).append(StringDecoder.decrypt(""))
                    .append(cachedLoader.getPriority()).append(StringDecoder.decrypt(""))
                    .append(cachedLoader.getAdHandler() != null ? cachedLoader.getAdHandler().getPositionKey() : "")
                    .append(StringDecoder.decrypt(""));
        }

        // The set is stored again even for an existing key, which also registers a fresh set
        // created when the mapping had disappeared.
        this.loaderSets.put(key, set);

        if (AppBootstrap.isUserEnabled()) {
            String setLog = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + set.toString();
        }
    }

    /**
     * Live values view of the concurrent map; it reflects later additions, removals and rebuilt
     * sets.
     */
    public Collection<? extends SortedSet<AdTypeChecker>> getAllLoaderSets() {
        return this.loaderSets.values();
    }

    // ---- the layer's pools: by source, by ad type, cached, by position; the source pool is the shared one ----

    public static AdLoaderFactory2 getSourcePool() {
        return defaultLoaderFactory();
    }

    public static AdCallback2 getTypePool() {
        return defaultCallback();
    }

    public static AdLoaderRegistry getCachePool() {
        return defaultRegistry();
    }

    public static ChainPipeline getPositionPool() {
        return defaultPipeline();
    }

    /** The pools AdManager2 recycles unshown high-price ads from: the source pool first, the cache pool after. */
    public static AdLoaderFactory2 getPriorityPool() {
        // The same object as getSourcePool and defaultLoaderFactory return.
        return getSourcePool();
    }

    /**
     * The same object as getCachePool and defaultRegistry return.
     */
    public static AdLoaderRegistry getFallbackPool() {
        return getCachePool();
    }

    /**
     * Casts the shared AdLoaderProvider held in AdGlobals, so it succeeds only while that
     * provider's class is an AdLoaderPool subtype; otherwise the cast throws ClassCastException.
     */
    public static AdLoaderPool getInstance() {
        return (AdLoaderPool) defaultLoaderFactory();
    }

    public static AdCallback2 getDefault() {
        return getTypePool();
    }

    public static AdLoaderPool getSharedInstance() {
        return getInstance();
    }

    public Collection<? extends SortedSet<AdTypeChecker>> getLoaderSets() {
        return getAllLoaderSets();
    }

    /** A loader of the pool kept under the key for the request (id) and ad type; taken out when remove is set. */
    public AdLoader findLoader(String key, String requestId, int type, boolean remove) {
        // A found loader is removed through removeLoader, which falls back to removal by object
        // identity when no equal entry is found.
        AdLoader loader = findMatchingLoader(key, requestId, type);
        if (loader != null && remove) {
            removeLoader(key, loader);
        }
        return loader;
    }

    public AdLoader peekLoader(String key, String requestId, int type) {
        return findLoader(key, requestId, type, false);
    }

    /** Takes the pool's best loader under the key. */
    public AdLoader pollLoaderAt(String key) {
        // Builds a request holding the key and the retry flag, then goes through pollLoader's full
        // selection; the loader returned stays in the set.
        return pollLoader(AdRequest.AdRequestFactory.create(key).setRetry(true).build());
    }

    public AdLoader acquireLoaderByKey(String key) {
        return pollLoaderAt(key);
    }

    /**
     * Same answer as hasAnyLoader: the set is purged first, and strictness follows debug mode.
     */
    public boolean hasCache(String key) {
        return hasAnyLoader(key);
    }

    public boolean isPoolAvailable(String key) {
        return hasAnyLoader(key);
    }

    /**
     * Delegates to countLoaders, which purges the key's set before counting.
     */
    public int countOf(String key, boolean all) {
        return countLoaders(key, all);
    }

    public boolean isUnavailable(AdLoader loader) {
        return isAvailable(loader);
    }
}
