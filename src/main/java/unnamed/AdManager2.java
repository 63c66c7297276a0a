/*
 * Picks, for each ad position type, one cached ad loader to hand to a listener. loadAds asks a
 * composite strategy that scans the fallback pool and then the priority pool; within each pool
 * every sorted set contributes at most its first entry that passes a chain of three filters (cache
 * age, eCPM threshold, loader validity). The composite merges the per-pool maps keyed by position
 * type, keeping the higher eCPM and resolving ties. When checkCache is set it then drops entries
 * whose getCacheKey() is true, and it logs and returns the result. Filters read their thresholds
 * from AdPositionCache through getNext() on every call, so config changes take effect on the next
 * selection.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * The filter chain and strategy are fixed at construction; each loadAds call rebuilds the result
 * from the current pool contents and config.
 */
public class AdManager2 {
    public static final String TAG = StringDecoder.decrypt("");

    /**
     * Outermost link of the chain Validity -> Score -> Timeout; calling accept on it runs all
     * three.
     */
    public final Filter filter;
    public final AdStrategy strategy;
    /**
     * May be null, in which case loadAds still computes the selection but delivers it nowhere.
     */
    public final MapCallback listener;

    public AdManager2(MapCallback listener) {
        this.listener = listener;
        // Innermost filter (next is null), so its cache-age check runs first. Because every filter
        // defers to its next one, checks run Timeout, then Score, then Validity, and a rejection
        // skips the outer checks.
        TimeoutFilter timeoutFilter = new TimeoutFilter(null);
        ScoreFilter scoreFilter = new ScoreFilter(timeoutFilter);
        this.filter = new ValidityFilter(scoreFilter);
        FallbackStrategy fallbackStrategy = new FallbackStrategy();
        PriorityStrategy priorityStrategy = new PriorityStrategy();
        // Order matters: fallback results enter the merged map first. On equal eCPM with
        // checkCache set the fallback entry is kept, and a priority entry replaces it only with
        // strictly higher eCPM or, without checkCache, a later cache time.
        this.strategy = new CompositeStrategy(fallbackStrategy, priorityStrategy);
    }

    /**
     * Runs the whole selection synchronously and calls the listener on the same thread.
     */
    @WorkerThread
    public void loadAds() {
        // checkCache is always true here, so entries whose getCacheKey() is true may overwrite
        // slots during the scan but are removed before the map returns.
        HashMap<Integer, AdTypeChecker> result = strategy.selectAds(filter, true);
        if (null != listener) {
            // CompositeStrategy always returns a map, but this guard also ensures the listener
            // never receives null.
            if (null == result) {
                result = new HashMap<>();
            }
            listener.onMapReady(result);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Accepts only when the inner filters accepted and the loader does not report itself invalid.
     */
    public static final class ValidityFilter extends AbstractFilter {
        public ValidityFilter(Filter filter) {
            super(filter);
        }

        @Override
        public boolean accept(AdTypeChecker adTypeChecker) {
            // Inner filters run first; if they reject, isInvalid() is never called.
            boolean accept = null == next || next.accept(adTypeChecker);
            if (accept) {
                accept = !adTypeChecker.loader.isInvalid();
                StringDecoder.decrypt("");
                String logMessage = StringDecoder.decrypt("")
                        + adTypeChecker.loader.getPositionType()
                        + StringDecoder.decrypt("")
                        + adTypeChecker.loader.getPositionId()
                        + StringDecoder.decrypt("")
                        + adTypeChecker.loader.isInvalid()
                        + StringDecoder.decrypt("")
                        + StringDecoder.decrypt(accept ? "" : "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return accept;
        }
    }

    /**
     * Accepts an entry only when it is not expired and has been cached at least the configured
     * number of minutes; younger entries are rejected.
     */
    public static final class TimeoutFilter extends AbstractFilter {
        public TimeoutFilter(Filter filter) {
            super(filter);
        }

        @Override
        public boolean accept(AdTypeChecker adTypeChecker) {
            boolean accept = null == next || next.accept(adTypeChecker);
            if (accept) {
                // getNext() returns the high-price config, not the next filter; with no config
                // loaded, the minimum age defaults to 10 minutes.
                int maxDuration = null != getNext() ? getNext().highPriceCacheTime : 10;
                long cache = adTypeChecker.getCachedAt();
                // Age in milliseconds on the elapsedRealtime clock; the subtraction only makes
                // sense if getCachedAt() uses the same clock.
                long duration = SystemClock.elapsedRealtime() - cache;
                int position = adTypeChecker.loader.getPositionType();
                String posName = adTypeChecker.loader.getPositionId();
                // An expired entry is rejected regardless of its age.
                if (adTypeChecker.isExpired()) {
                    StringDecoder.decrypt("");
                    String logMessage = StringDecoder.decrypt("")
                            + position
                            + StringDecoder.decrypt("")
                            + posName
                            + StringDecoder.decrypt("")
                            + duration / 1000
                            + StringDecoder.decrypt("");
                    accept = false;
                } else {
                    // maxDuration is given in minutes
                    boolean timeout = duration >= maxDuration * 60000L;
                    StringDecoder.decrypt("");
                    String logMessage = StringDecoder.decrypt("")
                            + position
                            + StringDecoder.decrypt("")
                            + posName
                            + StringDecoder.decrypt("")
                            + duration / 1000
                            + StringDecoder.decrypt("")
                            + maxDuration
                            + StringDecoder.decrypt("")
                            + StringDecoder.decrypt(timeout ? "" : "");
                    accept = timeout;
                }
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return accept;
        }
    }

    /**
     * Accepts an entry only when its loader's eCPM meets the threshold configured for its position
     * type.
     */
    public static final class ScoreFilter extends AbstractFilter {
        public ScoreFilter(Filter filter) {
            super(filter);
        }

        @Override
        public boolean accept(AdTypeChecker adTypeChecker) {
            boolean accept = null == next || next.accept(adTypeChecker);
            if (accept) {
                AdLoader loader = adTypeChecker.loader;
                int position = loader.getPositionType();
                double ecpm = loader.getEcpm();
                // Thresholds come from the high-price config; if it is absent the list is null,
                // nothing matches, and every entry is rejected below.
                List<AdConfig3.EcpmConfig> ecpmConfigs = null != getNext() ?
                        getNext().highPriceUnShowRecycleFields : null;
                boolean matched = false;
                if (null != ecpmConfigs) {
                    // Only the first config whose positionType matches is used; later duplicates
                    // for the same type are ignored because of the break.
                    for (AdConfig3.EcpmConfig config : ecpmConfigs) {
                        if (position == config.positionType) {
                            // Equality passes: a threshold of 5.0 accepts eCPM 5.0 and 6.2 but
                            // rejects 4.8.
                            boolean greater = ecpm >= config.ecpm;
                            StringDecoder.decrypt("");
                            String logMessage = StringDecoder.decrypt("")
                                    + position
                                    + StringDecoder.decrypt("")
                                    + loader.getPositionId()
                                    + StringDecoder.decrypt("")
                                    + ecpm
                                    + StringDecoder.decrypt("")
                                    + config.ecpm
                                    + StringDecoder.decrypt("")
                                    + StringDecoder.decrypt(greater ? "" : "");
                            accept = greater;
                            matched = true;
                            break;
                        }
                    }
                }
                // positions without a configured threshold are rejected
                if (!matched) {
                    StringDecoder.decrypt("");
                    String logMessage = StringDecoder.decrypt("")
                            + position
                            + StringDecoder.decrypt("")
                            + loader.getPositionId()
                            + StringDecoder.decrypt("")
                            + ecpm
                            + StringDecoder.decrypt("");
                    accept = false;
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return accept;
        }
    }

    /**
     * Scans the fallback pool and returns at most one entry per position type; the map is never
     * null but may be empty.
     */
    public static final class FallbackStrategy implements AdStrategy {
        @Override
        public HashMap<Integer, AdTypeChecker> selectAds(Filter filter, boolean checkCache) {
            // Each sorted set is walked in its own ordering, so the entry chosen from a set is the
            // first one in that ordering that passes the filter.
            Collection<? extends SortedSet<AdTypeChecker>> collection = AdLoaderPool.getFallbackPool()
                    .getLoaderSets();
            if (0 == collection.size()) {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }
            HashMap<Integer, AdTypeChecker> result = new HashMap<>();
            for (SortedSet<AdTypeChecker> sortedSet : collection) {
                Iterator<AdTypeChecker> iterator = sortedSet.iterator();
                FindingItem:
                while (iterator.hasNext()) {
                    AdTypeChecker adTypeChecker = iterator.next();
                    // Rejected elements are skipped and the rest of the set is still tried until
                    // one passes.
                    if (filter.accept(adTypeChecker)) {
                        AdLoader loader = adTypeChecker.loader;
                        int position = loader.getPositionType();
                        // With checkCache set, a flagged entry overwrites whatever an earlier set
                        // stored for the same position.
                        if (checkCache && adTypeChecker.getCacheKey()) {
                            StringDecoder.decrypt("");
                            String logMessage = StringDecoder.decrypt("")
                                    + loader.getPositionType()
                                    + StringDecoder.decrypt("")
                                    + loader.getPositionId()
                                    + StringDecoder.decrypt("")
                                    + loader.getEcpm()
                                    + StringDecoder.decrypt("");
                            result.put(position, adTypeChecker);
                            break FindingItem;
                        }
                        // An unflagged entry only fills an empty slot, so the first set to supply
                        // a position keeps it. Example: sets A then B both yield position 3,
                        // neither flagged; A's entry stays.
                        if (null == result.get(position)) {
                            StringDecoder.decrypt("");
                            String logMessage = StringDecoder.decrypt("")
                                    + loader.getPositionType()
                                    + StringDecoder.decrypt("")
                                    + loader.getPositionId()
                                    + StringDecoder.decrypt("")
                                    + loader.getEcpm();
                            result.put(position, adTypeChecker);
                        }
                        // Leave this set after its first accepted element, whether or not it was
                        // stored, so each set contributes at most one candidate.
                        break FindingItem;
                    }
                }
            }
            if (0 < result.size()) {
                for (Integer key : result.keySet()) {
                    AdTypeChecker adTypeChecker = result.get(key);
                    AdLoader loader = adTypeChecker != null ? adTypeChecker.loader : null;
                    if (null != loader) {
                        StringDecoder.decrypt("");
                        String logMessage = StringDecoder.decrypt("")
                                + key
                                + StringDecoder.decrypt("")
                                + loader.getPositionId()
                                + StringDecoder.decrypt("")
                                + loader.getEcpm();
                    }
                }
            } else {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return result;
        }
    }

    /**
     * Same per-set selection rules as FallbackStrategy, applied to the priority pool instead.
     */
    public static final class PriorityStrategy implements AdStrategy {
        @Override
        public HashMap<Integer, AdTypeChecker> selectAds(Filter filter, boolean checkCache) {
            // The priority pool is read fresh on every call, so its contents at call time decide
            // the result.
            Collection<? extends SortedSet<AdTypeChecker>> collection = AdLoaderPool.getPriorityPool()
                    .getLoaderSets();
            if (0 == collection.size()) {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }
            HashMap<Integer, AdTypeChecker> result = new HashMap<>();
            for (SortedSet<AdTypeChecker> sortedSet : collection) {
                Iterator<AdTypeChecker> iterator = sortedSet.iterator();
                FindingItem:
                while (iterator.hasNext()) {
                    AdTypeChecker adTypeChecker = iterator.next();
                    if (filter.accept(adTypeChecker)) {
                        AdLoader loader = adTypeChecker.loader;
                        int position = loader.getPositionType();
                        if (checkCache && adTypeChecker.getCacheKey()) {
                            StringDecoder.decrypt("");
                            String logMessage = StringDecoder.decrypt("")
                                    + loader.getPositionType()
                                    + StringDecoder.decrypt("")
                                    + loader.getPositionId()
                                    + StringDecoder.decrypt("")
                                    + loader.getEcpm()
                                    + StringDecoder.decrypt("");
                            result.put(position, adTypeChecker);
                            break FindingItem;
                        }
                        if (null == result.get(position)) {
                            StringDecoder.decrypt("");
                            String logMessage = StringDecoder.decrypt("")
                                    + loader.getPositionType()
                                    + StringDecoder.decrypt("")
                                    + loader.getPositionId()
                                    + StringDecoder.decrypt("")
                                    + loader.getEcpm();
                            result.put(position, adTypeChecker);
                        }
                        break FindingItem;
                    }
                }
            }
            if (0 < result.size()) {
                for (Integer key : result.keySet()) {
                    AdTypeChecker adTypeChecker = result.get(key);
                    AdLoader loader = adTypeChecker != null ? adTypeChecker.loader : null;
                    if (null != loader) {
                        StringDecoder.decrypt("");
                        String logMessage = StringDecoder.decrypt("")
                                + key
                                + StringDecoder.decrypt("")
                                + loader.getPositionId()
                                + StringDecoder.decrypt("")
                                + loader.getEcpm();
                    }
                }
            } else {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
    }

    /**
     * Runs its strategies in construction order and merges their maps with putBest, then
     * optionally prunes flagged entries and logs the result.
     */
    public static final class CompositeStrategy implements AdStrategy {
        public final List<AdStrategy> strategies;

        public CompositeStrategy(AdStrategy... adStrategies) {
            // Arrays.asList gives a fixed-size list backed by the varargs array, so the order
            // passed in is the merge order.
            strategies = Arrays.asList(adStrategies);
        }

        @Override
        public HashMap<Integer, AdTypeChecker> selectAds(Filter filter, boolean checkCache) {
            HashMap<Integer, AdTypeChecker> result = new HashMap<>();
            for (AdStrategy strategy : strategies) {
                HashMap<Integer, AdTypeChecker> map =
                        strategy.selectAds(filter, checkCache);
                // A null map from one strategy is skipped instead of failing the whole merge.
                if (null != map) {
                    for (Map.Entry<Integer, AdTypeChecker> entry : map.entrySet()) {
                        putBest(result, entry.getKey(), entry.getValue(), checkCache);
                    }
                }
            }
            // Pruning happens only after all strategies are merged. A flagged entry can therefore
            // win a slot in putBest and then be removed, which leaves that position empty rather
            // than restoring the runner-up.
            if (checkCache) {
                removeExpired(result);
            }
            // reportMap calls size() on its argument, so it needs a non-null map; result here is
            // always one.
            AdManager2.report(result);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return result;
        }

        // Keeps the entry with the higher eCPM for each key
        public final void putBest(HashMap<Integer, AdTypeChecker> map,
                                  Integer key, AdTypeChecker checker, boolean checkCache) {
            // The first value for a key is stored as is, with no eCPM comparison.
            if (!map.containsKey(key)) {
                map.put(key, checker);
            } else {
                AdTypeChecker existing = map.get(key);
                // A missing existing entry or loader counts as eCPM 0.0, so any positive eCPM
                // replaces it.
                double best = existing != null && existing.loader != null
                        ? existing.loader.getEcpm() : 0.0D;
                // Double.compare orders NaN above every other value, so a NaN eCPM from the new
                // checker replaces a non-NaN existing one.
                int compare = Double.compare(checker.loader.getEcpm(), best);
                if (compare > 0) {
                    map.put(key, checker);
                } else if (compare == 0) {
                    // On a tie with checkCache set, the existing entry always stays; if either
                    // side is flagged, the existing one is marked used.
                    if (checkCache) {
                        if (existing.getCacheKey() || checker.getCacheKey()) {
                            existing.setUsed(true);
                        }
                    } else if (existing.getCachedAt() < checker.getCachedAt()) {
                        map.put(key, checker);
                    }
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Removes every entry whose getCacheKey() is true and logs each removal with its source
         * pool label.
         */
        public final void removeExpired(HashMap<Integer, AdTypeChecker> map) {
            if (null != map && 0 < map.size()) {
                // Keys are gathered first and removed in a second pass because removing from a
                // HashMap while iterating its entrySet would throw
                // ConcurrentModificationException.
                List<Integer> expiredKeys = new ArrayList<>();
                for (Map.Entry<Integer, AdTypeChecker> entry : map.entrySet()) {
                    AdTypeChecker checker = entry.getValue();
                    if (checker.getCacheKey()) {
                        expiredKeys.add(entry.getKey());
                    }
                }
                if (0 < expiredKeys.size()) {
                    for (Integer key : expiredKeys) {
                        AdTypeChecker expiredChecker = map.remove(key);
                        if (null != expiredChecker) {
                            AdLoader loader = expiredChecker.loader;
                            // The pool label is chosen by checking isPrimarySource first, then
                            // isSecondarySource, with a third label when neither holds.
                            String loaderPool = StringDecoder.decrypt(loader.isPrimarySource()
                                    ? "" : loader.isSecondarySource() ? "" : "");
                            StringDecoder.decrypt("");
                            String logMessage = StringDecoder.decrypt("")
                                    + loaderPool
                                    + StringDecoder.decrypt("")
                                    + key
                                    + StringDecoder.decrypt("")
                                    + loader.getSourceId()
                                    + StringDecoder.decrypt("")
                                    + loader.getPositionId()
                                    + StringDecoder.decrypt("")
                                    + loader.getEcpm()
                                    + StringDecoder.decrypt("");
                        }
                    }
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * Logs each entry's pool, key, source id, position id and eCPM; entries with a null value or
     * loader are skipped. The argument must be non-null because size() is called first.
     */
    public static void reportMap(HashMap<Integer, AdTypeChecker> result) {
        if (0 < result.size()) {
            for (Integer key : result.keySet()) {
                AdTypeChecker adTypeChecker = result.get(key);
                AdLoader loader = adTypeChecker != null ? adTypeChecker.loader : null;
                if (null != loader) {
                    String loaderPool = StringDecoder.decrypt(loader.isPrimarySource()
                            ? "" : loader.isSecondarySource() ? "" : "");
                    String logMessage = StringDecoder.decrypt("")
                            + loaderPool
                            + StringDecoder.decrypt("")
                            + key
                            + StringDecoder.decrypt("")
                            + loader.getSourceId()
                            + StringDecoder.decrypt("")
                            + loader.getPositionId()
                            + StringDecoder.decrypt("")
                            + loader.getEcpm();
                }
            }
        } else {
            StringDecoder.decrypt("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Takes a raw HashMap, so any map compiles here; values that are not AdTypeChecker would fail
     * with ClassCastException inside reportMap.
     */
    public static void report(HashMap map) {
        reportMap(map);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns a map from position type to the chosen entry. The implementations here use
     * checkCache to let flagged entries overwrite slots, and the composite also uses it to prune
     * those entries.
     */
    public interface AdStrategy {
        HashMap<Integer, AdTypeChecker> selectAds(Filter filter, boolean checkCache);
    }

    // Each filter applies its own check only after its next filter has accepted
    public abstract static class AbstractFilter implements Filter {
        /**
         * Inner filter consulted before this filter's own check; null ends the chain and counts as
         * acceptance.
         */
        public Filter next;

        public AbstractFilter(Filter filter) {
            next = filter;
        }

        /**
         * Returns the high-price config from AdPositionCache, not the next filter, or null when no
         * position configs are loaded. Configs are loaded on every call, twice when they exist.
         */
        public AdConfig3.HighPriceConfig getNext() {
            return AdPositionCache.loadAdPositionConfigs() != null ? AdPositionCache.loadAdPositionConfigs().adReqFreqConfig : null;
        }
    }

    /**
     * Single predicate used by both strategies; returning false skips the element and moves on to
     * the next one in the sorted set.
     */
    public interface Filter {
        boolean accept(AdTypeChecker adTypeChecker);
    }
}
