/*
 * Persists ad settings and show counters as JSON strings in MMKV through fastjson, and keeps two
 * in-memory lookups beside them. Per-position configs live in their own MMKV instance keyed by
 * position id, a string map uses another, and everything else shares CACHE_STORE under fixed keys.
 * Loaders catch errors, mostly report them through EventReporter3 with the raw text, and return
 * null, an empty map or a default. Savers swallow errors; the three counter savers write on
 * AsyncExecutor, the rest on the caller's thread, and some catalog calls go to MmkvCacheStore.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 本地缓存
 *
 */
public class AdPositionCache {
    // keys
    public static final String RESERVED_KEY = StringDecoder.decrypt("");
    /**
     * MMKV instance name for per-position configs; all other entries except the string map go to
     * CACHE_STORE.
     */
    public static final transient String POSITION_CONFIG_STORE = StringDecoder.decrypt("");

    public static final String CACHE_STORE = StringDecoder.decrypt("");
    /**
     * Keys inside CACHE_STORE; each holds one JSON document that is overwritten whole on every
     * save.
     */
    public static final String AD_POSITION_CONFIGS_KEY = StringDecoder.decrypt("");
    public static final String SOURCE_AD_CACHE_KEY = StringDecoder.decrypt("");
    /**
     * Used by saveStringMap and loadStringMap both as the MMKV instance name and as the key inside
     * it.
     */
    public static final String AD_SOURCE_ID_MAP_KEY = StringDecoder.decrypt("");
    public static final String AD_SOURCE_ID_LIST_KEY = StringDecoder.decrypt("");
    public static final String HIGH_ECPM_CONFIG_KEY = StringDecoder.decrypt("");
    public static final String AD_POSITION_SHOW_COUNT_KEY = StringDecoder.decrypt("");
    public static final String TYPE_SHOW_COUNT_KEY = StringDecoder.decrypt("");
    public static final String SOURCE_SHOW_COUNT_KEY = StringDecoder.decrypt("");
    public static final String STRING_MAP_KEY = StringDecoder.decrypt("");
    /**
     * Position ids excluded at runtime; held only in memory, so the set starts empty each time the
     * process starts.
     */
    public static final Set<String> excludedPositions = new HashSet<>();

    /**
     * Memory-only configs filled by cachePositionConfig and read only as a fallback in
     * findPositionConfig.
     */
    public static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();

    //--------------广告位配置--------------//

    public static PositionConfigBean findPositionConfig(String positionId) {
        // The persisted copy wins: when both exist the memory entry is ignored, and the result
        // carries the from-cache flag.
        PositionConfigBean bean = loadPositionConfig(positionId);
        if (bean == null) {
            // Null when neither layer has the id.
            bean = memoryPositionConfigs.get(positionId);
        }
        return bean;
    }

    /**
     * 存储广告位配置，key为广告位id
     */
    public static void savePositionConfig(String positionId, PositionConfigBean config) {
        try {
            // Serialized and written on the caller's thread; a failure keeps the previous value
            // and is not reported.
            MMKV kv = KvStore.getMmkv(POSITION_CONFIG_STORE);
            String value = JSON.toJSONString(config);
            kv.encode(positionId, value);
        } catch (Exception ex) {
        }
    }

    /**
     * 获取缓存的广告位配置
     */
    public static PositionConfigBean loadPositionConfig(String posid) {
        // 如果缓存为空就不浪费 cpu 时间了。。
        PositionConfigBean bean = null;
        // Declared outside the try so the catch can report the text that failed to parse.
        String rawData = null;
        try {
            MMKV kv = KvStore.getMmkv(POSITION_CONFIG_STORE);
            rawData = kv.decodeString(posid, null);
            // A missing key is a normal miss, returned before parsing and without an error report.
            if (rawData == null) return null;
            bean = JSON.parseObject(rawData, PositionConfigBean.class);
        } catch (Exception ex) {
            // Failures are reported with the position id and raw text, then fall through with bean
            // still null.
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.key = posid;
            errorInfo.rawValue = rawData;
            errorInfo.tag = StringDecoder.decrypt("");
            EventReporter3.reportTracker(errorInfo);
        }
        
        if (bean != null) {
            // Every bean this method returns is flagged; beans put into memoryPositionConfigs are
            // not touched here.
            bean.setConfigFromCache(true);
        }
        
        return bean;
    }

    /**
     * 缓存广告位配置，只存储在内存中
     */
    public static void cachePositionConfig(String positionId, PositionConfigBean config) {
        // Not persisted; a later call with the same id replaces the entry, and all entries are
        // lost when the process ends.
        memoryPositionConfigs.put(positionId, config);
    }

    public static boolean isSourceCacheEmpty() {
        CachedData cachedData = loadSourceAdCache();
        // A missing or failed read counts as empty, the same as a CachedData whose isEmpty reports
        // true.
        if (cachedData == null || cachedData.isEmpty()) {
            return true;
        }
        return false;
    }

    public static CachedData loadSourceAdCache() {
        CachedData result = null;
        try {
            MMKV kv = KvStore.getMmkv(CACHE_STORE);
            // Unlike most loaders, failures here are not reported; the method just returns null.
            String value = kv.decodeString(SOURCE_AD_CACHE_KEY);
            result = JSON.parseObject(value, CachedData.class);
        } catch (Exception e) {
        }
        return result;
    }

    //--------------各个广告源的 id--------------//

    public static void saveAdSourceIds(String json) {
        // Null or empty input is ignored, so a previously saved list stays in place.
        if (!TextUtils.isEmpty(json)) {
            try {
                MMKV kv = KvStore.getMmkv(CACHE_STORE);
                // The stored text is the output of StringEncoder, not the JSON passed in.
                String encodeString = StringEncoder.encode(json);
                kv.encode(AD_SOURCE_ID_LIST_KEY, encodeString);
            } catch (Exception e) {
            }
        }
    }

    public static Map<String, AdSourceIDConfig> loadAdSourceIdMap() {
        Map<String, AdSourceIDConfig> adSourceIdMap = new HashMap<>();
        try {
            MMKV kv = KvStore.getMmkv(CACHE_STORE);
            String adSourceIds = kv.decodeString(AD_SOURCE_ID_LIST_KEY);
            // Reads the key saveAdSourceIds writes and parses the text as a JSON array of
            // AdSourceIDConfig.
            List<AdSourceIDConfig> list = JSON.parseArray(adSourceIds, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig adSourceIDConfig : list) {
                    // Entries without a platform are dropped; names are upper-cased, so "abc" and
                    // "ABC" collapse into one key and the later entry wins.
                    if (adSourceIDConfig.platform != null) {
                        adSourceIdMap.put(adSourceIDConfig.platform.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception e) {
        }
        
        // Never null; a missing or unparsable value yields an empty map.
        return adSourceIdMap;
    }

    //--------------高 ecpm 配置--------------//

    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        HighEcpmPositionConfigBean bean = null;
        String raw = null;
        try {
            MMKV kv = KvStore.getMmkv(CACHE_STORE);
            // Errors are reported without a key field, since the key here is fixed.
            raw = kv.decodeString(HIGH_ECPM_CONFIG_KEY, null);
            bean = JSON.parseObject(raw, HighEcpmPositionConfigBean.class);
        } catch (Exception ex) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.rawValue = raw;
            errorInfo.tag = StringDecoder.decrypt("");
            EventReporter3.reportTracker(errorInfo);
        }
        // Null when nothing is stored or the text could not be parsed.
        return bean;
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean bean) {
        try {
            // Written synchronously, unlike the show-count savers.
            MMKV kv = KvStore.getMmkv(CACHE_STORE);
            String json = JSON.toJSONString(bean);
            kv.encode(HIGH_ECPM_CONFIG_KEY, json);
        } catch (Exception ex) {
        }
    }

    //--------------展示计数--------------//

    @NonNull
    public static PositionShowCount loadAdPositionShowCount() {
        PositionShowCount positionShowCount = null;

        String rawValue = null;
        try {
            MMKV kv = KvStore.getMmkv(CACHE_STORE);
            rawValue = kv.decodeString(AD_POSITION_SHOW_COUNT_KEY);
            // Empty or missing text skips parsing and goes straight to building a default.
            if (!TextUtils.isEmpty(rawValue)) {
                positionShowCount = JSON.parseObject(rawValue, PositionShowCount.class);
            }
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.rawValue = rawValue;
            errorInfo.tag = StringDecoder.decrypt("");
            EventReporter3.reportTracker(errorInfo);
        }
        // Default counter: creation time is now and the map is empty, so a first run starts with
        // no position counted yet.
        if (positionShowCount == null) {
            positionShowCount = new PositionShowCount();
            positionShowCount.creationTime = System.currentTimeMillis();
            positionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON without the map field parses to a bean with a null map; this repair keeps
        // the map of the @NonNull result usable.
        if (positionShowCount.adPositionCurrentShowCountMap == null) {
            positionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        
        return positionShowCount;
    }

    public static void savePositionShowCount(PositionShowCount showCount) { 
        // Serialization happens inside the task, so what gets written is the object's state when
        // the task runs, not when this method was called.
        AsyncExecutor.execute(() -> {
            try {
                MMKV kv = KvStore.getMmkv(CACHE_STORE);
                String value = JSON.toJSONString(showCount);
                kv.encode(AD_POSITION_SHOW_COUNT_KEY, value);
            } catch (Exception ex) {
            }
        });
    }

    public static void cacheAdPositionShowCount(Catalog.Section section) {
        // Delegates to MmkvCacheStore; nothing is written to CACHE_STORE here.
        MmkvCacheStore.saveEntryAsync(section);
    }

    public static TypeShowCount loadTypeShowCount() {
        TypeShowCount showCount = null;

        String rawValue = null;
        try {
            MMKV kv = KvStore.getMmkv(CACHE_STORE);
            rawValue = kv.decodeString(TYPE_SHOW_COUNT_KEY);
            // Unlike the position counter, empty text is handed to the parser too; a null result
            // leads to the default below.
            showCount = JSON.parseObject(rawValue, TypeShowCount.class);
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.rawValue = rawValue;
            errorInfo.tag = StringDecoder.decrypt("");
            EventReporter3.reportTracker(errorInfo);
        }
        if (showCount == null) {
            // A fresh counter gets the current time and three empty maps keyed by an integer type.
            showCount = new TypeShowCount();
            showCount.creationTime = System.currentTimeMillis();
            showCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
            showCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
            showCount.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        // Each map is repaired on its own, so JSON holding only totalTypeShowCountMap keeps those
        // totals and gets two empty daily maps.
        if (showCount.todayTypeShowCountMap == null) {
            showCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (showCount.totalTypeShowCountMap == null) {
            showCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (showCount.todayTypeShowCountMapExcludeBingomobi == null) {
            showCount.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        
        return showCount;
    }

    public static void saveTypeShowCount(TypeShowCount showCount) {
        // Same deferred serialization as savePositionShowCount, under TYPE_SHOW_COUNT_KEY.
        AsyncExecutor.execute(() -> {
            try {
                MMKV kv = KvStore.getMmkv(CACHE_STORE);
                String value = JSON.toJSONString(showCount);
                kv.encode(TYPE_SHOW_COUNT_KEY, value);
            } catch (Exception e) {
            }
        });
    }
    
    //--------------广告源展示次数--------------//
    
    public static SourceShowCount loadSourceShowCount() {
        SourceShowCount sourceShowCount = null;
        String rawValue = null;

        try {
            MMKV kv = KvStore.getMmkv(CACHE_STORE);
            rawValue = kv.decodeString(SOURCE_SHOW_COUNT_KEY);
            // The stored JSON field is todaySourcesShowCountMap, mapped onto sourceShowCountMap by
            // the annotation.
            sourceShowCount = JSON.parseObject(rawValue, SourceShowCount.class);
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.rawValue = rawValue;
            errorInfo.tag = StringDecoder.decrypt("");
            EventReporter3.reportTracker(errorInfo);
        }

        // Same defaulting as the other counters: current creation time and an empty map.
        if (sourceShowCount == null) {
            sourceShowCount = new SourceShowCount();
            sourceShowCount.creationTime = System.currentTimeMillis();
            sourceShowCount.sourceShowCountMap = new ConcurrentHashMap<>();
        }
        if (sourceShowCount.sourceShowCountMap == null) {
            sourceShowCount.sourceShowCountMap = new ConcurrentHashMap<>();
        }

        return sourceShowCount;
    }
    
    public static void saveSourceShowCount(SourceShowCount sourceShowCount) {
        // Written asynchronously; errors are dropped.
        AsyncExecutor.execute(() -> {
            try {
                MMKV kv = KvStore.getMmkv(CACHE_STORE);
                String value = JSON.toJSONString(sourceShowCount);
                kv.encode(SOURCE_SHOW_COUNT_KEY, value);
            } catch (Exception e) {
            }
        });
    }
    
    //--------------广告位配置列表--------------//

    public static void saveAdPositionConfigs(AdConfig3 adConfig) {
        // A config with no adListener3s entries is not saved at all, so an empty one never
        // overwrites a stored list.
        if (adConfig == null || adConfig.adListener3s == null || adConfig.adListener3s.isEmpty()) return;
        
        try {
            MMKV kv = KvStore.getMmkv(CACHE_STORE);
            String json = JSON.toJSONString(adConfig);
            // A failed write is swallowed, and cacheAdPositionConfigs below still runs.
            kv.encode(AD_POSITION_CONFIGS_KEY, json);
        } catch (Exception ex) {
        }
        

        // 从广告配置更新缓存的广告位配置
        cacheAdPositionConfigs(adConfig);
    }

    public static void cacheAdPositionConfigs(AdConfig3 adConfig) {
        // Repeats the guard because this method is public and can be called without
        // saveAdPositionConfigs.
        if (adConfig == null || adConfig.adListener3s == null || adConfig.adListener3s.isEmpty()) return;

        // Built outside the try, so an exception from the CachedData constructor reaches the
        // caller.
        CachedData cachedData = new CachedData(adConfig);
        try {
            MMKV kv = KvStore.getMmkv(CACHE_STORE);
            String json = JSON.toJSONString(cachedData);
            // This is the value loadSourceAdCache and isSourceCacheEmpty read back.
            kv.encode(SOURCE_AD_CACHE_KEY, json);
        } catch (Exception ex) {
        }
    }

    public static AdConfig3 loadAdPositionConfigs() {
        AdConfig3 adConfig = null;
        String rawValue = null;
        try {
            MMKV kv = KvStore.getMmkv(CACHE_STORE);
            // Null on a miss or a parse failure; failures are reported with the raw text.
            rawValue = kv.decodeString(AD_POSITION_CONFIGS_KEY, null);
            adConfig = JSON.parseObject(rawValue, AdConfig3.class);
        } catch (Exception ex) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.rawValue = rawValue;
            errorInfo.tag = StringDecoder.decrypt("");
            EventReporter3.reportTracker(errorInfo);
        }
        return adConfig;
    }
    

    public static void saveStringMap(Map<String, String> strMap) {
        try {
            // Stored in its own MMKV instance, not in CACHE_STORE.
            MMKV kv = KvStore.getMmkv(AD_SOURCE_ID_MAP_KEY);
            String json = JSON.toJSONString(strMap);
            kv.encode(AD_SOURCE_ID_MAP_KEY, json);
        } catch (Exception ex) {
        }
    }

    public static Map<String, String> loadStringMap() {
        Map<String, String> strMap = null;
        String rawValue = null;
        try {
            MMKV kv = KvStore.getMmkv(AD_SOURCE_ID_MAP_KEY);
            rawValue = kv.decodeString(AD_SOURCE_ID_MAP_KEY, null);
            // The anonymous TypeReference subclass keeps the generic type, so values parse into a
            // HashMap of strings rather than a plain JSONObject.
            strMap = JSON.parseObject(rawValue, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception ex) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.rawValue = rawValue;
            errorInfo.tag = StringDecoder.decrypt("");
            EventReporter3.reportTracker(errorInfo);
        }
        // Null when nothing was stored or parsing failed.
        return strMap;
    }

    public static void recordStgIdFromPosition(Catalog.Section section) {
        // Delegates to MmkvCacheStore.
        MmkvCacheStore.updateEntry(section);
    }

    public static String findStgIdFromCache(String positionId) {
        // Reads only the persisted config; unlike findPositionConfig, memory-only configs are not
        // consulted.
        PositionConfigBean bean = loadPositionConfig(positionId);
        if (bean == null) {
            return null;
        }
        // getStgId is returned only when getLimitStg is null or empty; e.g. limit "" and stg id
        // "7" gives "7", while any non-empty limit gives null.
        if (TextUtils.isEmpty(bean.getLimitStg())) {
            return bean.getStgId();
        }
        return null;
    }
    
    //--------------广告源展示次数--------------//
    
    public static class SourceShowCount {
        // 缓存创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
        // 每日各个广告源展示次数
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCountMap;
    }
    
    //--------------广告位展示次数--------------//
    
    public static class PositionShowCount {
        // 缓存创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
        // 各个广告位当前展示次数
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }
    
    //--------------每日展示次数--------------//
    
    public static class TypeShowCount {
        // 缓存创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
        // 每天广告展示次数
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        // 总广告次数
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        // 每天广告展示次数（除去 Bingomobi）
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
    }
    
    public static void excludePosition(String posId) {
        // Adding an id twice has no extra effect; exclusions last until the process ends.
        excludedPositions.add(posId);
    }

    public static boolean isPositionExcluded(String positionId) {
        boolean excluded = excludedPositions.contains(positionId);
        
        return excluded;
    }

    public static boolean checkSourceFlag() {
        // Delegates to MmkvCacheStore.hasStoredData.
        boolean sourceFlag = MmkvCacheStore.hasStoredData();
        
        return sourceFlag;
    }

    public static Catalog loadAdSourceIdList() {
        // Returns the group held by MmkvCacheStore; AD_SOURCE_ID_LIST_KEY is not read here.
        Catalog catalog = MmkvCacheStore.getCachedGroup();

        return catalog;
    }

    public static void saveSourceAdCache(Catalog catalog) {
        // Delegates caching and persisting to MmkvCacheStore; SOURCE_AD_CACHE_KEY is not written
        // here.
        MmkvCacheStore.cacheAndPersist(catalog);
    }

}
