package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad layer's local store (MMKV, JSON values): show counters by ad type, by source and by position,
 * and the ad source id map. */
public class AdConfigStore {
    static final String STORE_ID = "ad_config_store";
    static final String KEY_TYPE_SHOW_COUNT = "type_show_count";
    static final String KEY_SOURCE_SHOW_COUNT = "source_show_count";
    static final String KEY_POSITION_SHOW_COUNT = "position_show_count";
    static final String KEY_AD_SOURCE_ID_MAP = "ad_source_id_map";

    /** Show counts by ad type: today's (all sources, and all but one source) and the total. */
    public static class LoadStats {
        public long creationTime = System.currentTimeMillis();
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = new ConcurrentHashMap<>();
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = new ConcurrentHashMap<>();
    }

    /** Today's show counts by ad source. */
    public static class SourceStats {
        public long creationTime = System.currentTimeMillis();
        public ConcurrentHashMap<String, Integer> sourceShowCountMap = new ConcurrentHashMap<>();
    }

    /** Today's show counts by ad position. */
    public static class AdListener3 {
        public long creationTime = System.currentTimeMillis();
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
    }

    static MMKV store() {
        return KvStore.getStore(STORE_ID);
    }

    static <T> T load(String key, Class<T> type) {
        String json = store().decodeString(key, null);
        T value = json == null ? null : JSON.parseObject(json, type);
        if (value != null) {
            return value;
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void save(String key, Object value) {
        store().encode(key, JSON.toJSONString(value));
    }

    public static LoadStats loadTypeShowCount() {
        return load(KEY_TYPE_SHOW_COUNT, LoadStats.class);
    }

    public static void saveTypeShowCount(LoadStats stats) {
        save(KEY_TYPE_SHOW_COUNT, stats);
    }

    public static SourceStats loadSourceShowCount() {
        return load(KEY_SOURCE_SHOW_COUNT, SourceStats.class);
    }

    public static void saveSourceShowCount(SourceStats stats) {
        save(KEY_SOURCE_SHOW_COUNT, stats);
    }

    public static AdListener3 loadAdPositionShowCount() {
        return load(KEY_POSITION_SHOW_COUNT, AdListener3.class);
    }

    public static void savePositionShowCount(AdListener3 stats) {
        save(KEY_POSITION_SHOW_COUNT, stats);
    }

    /** The ad source ids by position, as the config last gave them. */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdMap() {
        String json = store().decodeString(KEY_AD_SOURCE_ID_MAP, null);
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        if (json != null) {
            JSON.parseObject(json).forEach((k, v) -> map.put(k, JSON.parseObject(JSON.toJSONString(v), AdSourceIDConfig.class)));
        }
        return map;
    }

    static final String KEY_STG_ID = "stg_id_";

    /** Whether a position keeps its last strategy (its strategy id is kept here): the request then names it. */
    public static boolean isPositionExcluded(String positionId) {
        return findStgIdFromCache(positionId) != null;
    }

    public static String findStgIdFromCache(String positionId) {
        return store().decodeString(KEY_STG_ID + positionId, null);
    }
}
