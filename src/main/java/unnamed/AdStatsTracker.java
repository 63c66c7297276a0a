/*
 * Counts ad shows per ad type, per source type and per position. Daily counts restart on a new
 * calendar day, and running totals are kept for types. Each stats record is loaded from
 * AdConfigStore on first use and cached in a field of this instance. Every getter checks the
 * record's creationTime against the clock and swaps in empty daily maps when the day has changed.
 * recordShow and recordPositionShow bump counters through those getters and write the updated
 * record straight back through AdConfigStore, while the count getters only read.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdStatsTracker {

    public AdStatsTracker() {
    }

    /**
     * Returns the instance held by the nested holder, so callers of create() share one set of
     * cached records; calling the public constructor instead gives an instance with its own
     * separate caches.
     */
    public static AdStatsTracker create() {
        return AdListener3.getInstance();
    }

    /**
     * For the loader's ad type, increments the daily count, the second daily map (only when the
     * source type differs from a fixed decrypted value) and the running total. It then saves the
     * type record and, when the loader has a source, updates and saves the per-source daily
     * counts.
     */
    public void recordShow(AdLoader adLoader) {
        int adType = adLoader.getAdType();
        AdConfigStore.LoadStats webViewStats = getWebViewStats();
        ConcurrentHashMap<Integer, Integer> currentShowCountMap = webViewStats.todayTypeShowCountMap;
        ConcurrentHashMap<Integer,Integer> currentShowCountMapExcludeBingomobi = webViewStats.todayTypeShowCountMapExcludeBingomobi;
        Integer currentCount;
        int newCount;
        int newCountExceptBingmobi;
        // A missing key and a null stored value both start the count at 1; otherwise the stored
        // value plus one is put back, e.g. 4 becomes 5.
        if (currentShowCountMap.isEmpty() || !currentShowCountMap.containsKey(adType)) {
            newCount = 1;
        } else {
            currentCount = currentShowCountMap.get(adType);
            if (currentCount != null) {
                newCount = currentCount + 1;
            } else {
                newCount = 1;
            }
        }
        currentShowCountMap.put(adType, newCount);
        // Shows whose source type equals the decrypted constant still count in the first daily map
        // and the total, but are left out of this second daily map.
        if (!StringHelper.decrypt("").equals(adLoader.getSource().getSourceType())) {
            if (currentShowCountMapExcludeBingomobi.isEmpty() || !currentShowCountMapExcludeBingomobi.containsKey(adType)) {
                newCountExceptBingmobi = 1;
            } else {
                currentCount = currentShowCountMapExcludeBingomobi.get(adType);
                if (currentCount != null) {
                    newCountExceptBingmobi = currentCount + 1;
                } else {
                    newCountExceptBingmobi = 1;
                }
            }
            currentShowCountMapExcludeBingomobi.put(adType, newCountExceptBingmobi);
        }

        //存储总次数
        ConcurrentHashMap<Integer, Integer> totalShowCountMap = webViewStats.totalTypeShowCountMap;
        int totalNewCount;
        if (totalShowCountMap.isEmpty() || !totalShowCountMap.containsKey(adType)) {
            totalNewCount = 1;
        } else {
            currentCount = totalShowCountMap.get(adType);
            if (currentCount != null) {
                totalNewCount = currentCount + 1;
            } else {
                totalNewCount = 1;
            }
        }
        totalShowCountMap.put(adType, totalNewCount);
        StringHelper.decrypt("");
        String todayShowLog = StringHelper.decrypt("") + adType + StringHelper.decrypt("") + newCount;
        StringHelper.decrypt("");
        String totalShowLog = StringHelper.decrypt("") + adType + StringHelper.decrypt("") + totalNewCount;

        //统计广告源的源展示量
        AdConfigStore.saveTypeShowCount(webViewStats);
        // The type record has already been saved at this point, so type counts persist even when
        // the source is null and this block is skipped.
        AdSource adSource = adLoader.getSource();
        if (adSource != null) {
            String sourceType = adSource.getSourceType();
            AdConfigStore.SourceStats sourceStats = getBannerHostStats();
            ConcurrentHashMap<String, Integer> sourceShowCountMap = sourceStats.sourceShowCountMap;
            Integer currentShowCount;
            int currentSourceTypeShowCount;
            // hostTotalCount is a combined counter kept under a decrypted key in the same map; it
            // stays 1 unless the map already holds that key with a value. Example: {A=2, key=5}
            // with source A becomes {A=3, key=6}, and an empty map gives both 1.
            int hostTotalCount = 1;
            if (!sourceShowCountMap.isEmpty()) {
                if (sourceShowCountMap.containsKey(sourceType)) {
                    currentShowCount = sourceShowCountMap.get(sourceType);
                    if (currentShowCount != null) {
                        currentSourceTypeShowCount = currentShowCount + 1;
                    } else {
                        currentSourceTypeShowCount = 1;
                    }
                } else {
                    currentSourceTypeShowCount = 1;
                }
                if (sourceShowCountMap.containsKey(StringHelper.decrypt(""))) {
                    currentShowCount = sourceShowCountMap.get(StringHelper.decrypt(""));
                    if (currentShowCount != null) {
                        hostTotalCount = currentShowCount + 1;
                    }
                }
            } else {
                currentSourceTypeShowCount = 1;
            }
            // The combined key is written first, so if the source type equals that key, the second
            // put overwrites the combined value with the source count.
            sourceShowCountMap.put(StringHelper.decrypt(""), hostTotalCount);
            sourceShowCountMap.put(sourceType, currentSourceTypeShowCount);
            StringHelper.decrypt("");
            String hostTotalLog = StringHelper.decrypt("") + hostTotalCount;
            StringHelper.decrypt("");
            String sourceTypeLog = StringHelper.decrypt("") + sourceType + StringHelper.decrypt("") + currentSourceTypeShowCount;
            AdConfigStore.saveSourceShowCount(sourceStats);
        }
    }

    /**
     * Cached per-source record, null until getBannerHostStats loads it.
     */
    public AdConfigStore.SourceStats bannerHostRef ;

    /**
     * Cached per-type record, null until getWebViewStats loads it.
     */
    public AdConfigStore.LoadStats webViewRef ;

    /**
     * Goes through getWebViewStats, so after a day change this returns 0 rather than the previous
     * day's count; an absent or null entry also gives 0.
     */
    public int getTodayTypeShowCount(int type) {
        AdConfigStore.LoadStats stats = getWebViewStats();
        ConcurrentHashMap<Integer, Integer> currentShowCountMap = stats.todayTypeShowCountMap;
        if (!currentShowCountMap.isEmpty() && currentShowCountMap.containsKey(type)) {
            Integer currentCount = currentShowCountMap.get(type);
            if (currentCount != null) {
                return currentCount;
            }
        }
        return 0;
    }

    /**
     * Totals are not cleared on a day change, so this can exceed the daily count for the same
     * type.
     */
    public int getTotalTypeShowCount(int type) {
        AdConfigStore.LoadStats stats = getWebViewStats();
        ConcurrentHashMap<Integer, Integer> currentShowCountMap = stats.totalTypeShowCountMap;
        if (!currentShowCountMap.isEmpty() && currentShowCountMap.containsKey(type)) {
            Integer currentCount = currentShowCountMap.get(type);
            if (currentCount != null) {
                return currentCount;
            }
        }
        return 0;
    }

    // Daily counters are reset on a new day; the total counters are kept
    public final AdConfigStore.LoadStats getWebViewStats() {
        // Storage is read only once per instance; later calls reuse the cached record, including
        // any in-memory changes.
        if (webViewRef == null) {
            webViewRef = AdConfigStore.loadTypeShowCount();
        }
        long creationTime = webViewRef.creationTime;
        long nowTime = System.currentTimeMillis();
        boolean sameDay = TimeUtil.isSameDay(nowTime, creationTime);
        // The reset happens in memory only and reaches storage on the next save call that passes
        // this record.
        if (!sameDay) {
            webViewRef.creationTime = nowTime;
            webViewRef.todayTypeShowCountMap = new ConcurrentHashMap<>();
            webViewRef.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            StringHelper.decrypt("");
            StringHelper.decrypt("");
        }
        return webViewRef;
    }

    public final AdConfigStore.SourceStats getBannerHostStats() {
        if (bannerHostRef == null) {
            bannerHostRef = AdConfigStore.loadSourceShowCount();
        }
        long creationTime = bannerHostRef.creationTime;
        long nowTime = System.currentTimeMillis();
        boolean sameDay = TimeUtil.isSameDay(nowTime, creationTime);
        // This record holds no running total, so the whole source map is dropped on a new day.
        if (!sameDay) {
            bannerHostRef.creationTime = nowTime;
            bannerHostRef.sourceShowCountMap = new ConcurrentHashMap<>();
            StringHelper.decrypt("");
            StringHelper.decrypt("");
        }
        return bannerHostRef;
    }

    /**
     * Cached per-position record, loaded by getAdPositionCurrentShowCountMap and passed whole to
     * savePositionShowCount.
     */
    public AdConfigStore.AdListener3 adSlotId = null;

    /**
     * A null id returns without touching storage; otherwise the position's daily count becomes the
     * stored value plus one, or 1 when absent, and the record is saved.
     */
    public void recordPositionShow(String positionId) {
        if (positionId == null) {
            return;
        }
        ConcurrentHashMap<String, Integer> map = getAdPositionCurrentShowCountMap();
        int newCount;
        if (!map.isEmpty() && map.containsKey(positionId)) {
            Integer adPositionCurrentCount = map.get(positionId);
            if (adPositionCurrentCount != null) {
                newCount = adPositionCurrentCount + 1;
            } else {
                newCount = 1;
            }
        } else {
            newCount = 1;
        }
        map.put(positionId, newCount);
        StringHelper.decrypt("");
        String positionShowLog = positionId + StringHelper.decrypt("") + newCount;
        // adSlotId is non-null here because the getter call above has loaded it.
        AdConfigStore.savePositionShowCount(adSlotId);
    }

    /**
     * Returns the current day's count for the position, 0 when there is no entry or the day has
     * rolled over.
     */
    public int getAdPositionShowCount(String positionId) {
        ConcurrentHashMap<String, Integer> map = getAdPositionCurrentShowCountMap();
        if (!map.isEmpty() && map.containsKey(positionId)) {
            Integer adPositionCurrentCount = map.get(positionId);
            if (adPositionCurrentCount != null) {
                return adPositionCurrentCount;
            }
        }
        return 0;
    }

    @NonNull
    public final ConcurrentHashMap<String, Integer> getAdPositionCurrentShowCountMap() {
        if (adSlotId == null) {
            adSlotId = AdConfigStore.loadAdPositionShowCount();
        }
        long creationTime = adSlotId.creationTime;
        long nowTime = System.currentTimeMillis();
        boolean sameDay = TimeUtil.isSameDay(nowTime, creationTime);
        if (!sameDay) {
            adSlotId.creationTime = nowTime;
            adSlotId.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            StringHelper.decrypt("");
            StringHelper.decrypt("");
        }
        // Covers a record loaded on the same day whose map is null, so callers always receive a
        // map they can write to.
        if (adSlotId.adPositionCurrentShowCountMap == null) {
            adSlotId.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        return adSlotId.adPositionCurrentShowCountMap;
    }

    /**
     * The static field is created when this class is first initialized, which is the first
     * getInstance call.
     */
    public static class AdListener3 {

        public static final AdStatsTracker adSlotId = new AdStatsTracker();

        public static AdStatsTracker getInstance() {
            return adSlotId;
        }
    }
}
