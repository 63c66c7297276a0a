/*
 * Keeps one process-wide map from position id to AdSourceIDConfig, filled from AdConfigStore. init
 * creates the singleton on first use and replaces the map on every call. clear empties the current
 * map and then reloads it. getInstance throws IllegalStateException until init or initialize has
 * run, so one of them must come first.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdConfigManager2 {
    public static final String TAG = StringHelper.decrypt("");
    /**
     * Not synchronized.
     */
    public static AdConfigManager2 instance;

    public Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    /**
     * getConfigs returns this same map object, so callers holding it see it emptied before the
     * reload.
     */
    public static void clear() {
        if (instance != null) {
            instance.configMap.clear();
        }
        initialize();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void initialize() {
        init(null);
    }

    /**
     * The context is never read; initialize passes null.
     */
    @Deprecated
    public static void init(Context ctx) {
        if (instance == null) {
            instance = new AdConfigManager2();
        }
        instance.configMap = AdConfigStore.loadAdSourceIdMap();
        String summary = new StringBuilder().append(StringHelper.decrypt(""))
                .append(instance.configMap.toString()).toString();
    }

    public static AdConfigManager2 getInstance() {
        if (instance == null) {
            IllegalStateException exception = new IllegalStateException(StringHelper.decrypt(""));
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                throw exception;
            }
            throw exception;
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return instance;
        }
        return instance;
    }

    /**
     * Returns the live map, not a copy. When the map is null, the new empty map is not stored, so
     * writes to it are lost.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        if (configMap == null) {
            HashMap<String, AdSourceIDConfig> hashMap = new HashMap<>();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return hashMap;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return configMap;
    }

    /**
     * Returns null both when no map is loaded and when the id is absent. A key mapped to null also
     * gives null.
     */
    public AdSourceIDConfig getConfig(String positionId) {
        if (configMap == null) {
            for (int i = 0; i < 10; i++) {
            }
            return null;
        } else if (!configMap.containsKey(positionId)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        } else {
            AdSourceIDConfig adSourceIDConfig = configMap.get(positionId);
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adSourceIDConfig;
        }
    }
}
