/*
 * Caches bidding time limits per position type and platform from an AdConfig3, and tracks when
 * each loader last loaded. refreshCache rebuilds sourceCache. getTimeout looks a loader up by
 * position type, then source type, and yields limitedTime or null. recordLoad stamps loadTimes
 * under the loader id, and isLoadLimited compares the time since that stamp with the timeout. All
 * state sits in static maps shared by every caller, so isLoadLimited reports a limit only after
 * recordLoad has run for that loader.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCache {

    /**
     * The outer key is the position type and the inner key is each BiddingLimit's platform name;
     * refreshCache replaces the whole content.
     */
    public static final Map<String, Map<String, AdConfig3.BiddingLimit>> sourceCache = new HashMap<>();

    /**
     * Maps a loader id to the elapsedRealtime() of its last recordLoad; entries are overwritten
     * here but never removed.
     */
    public static final Map<String, Long> loadTimes = new HashMap<>();
    public static final String EMPTY = StringDecoder.decrypt("");

    /**
     * Stays true until refreshCache stores at least one position type, including after a refresh
     * with a null config or list.
     */
    public static boolean isCacheEmpty() {
        boolean empty = sourceCache.size() == 0;
        for (int i = 0; i < 10; i++) {
        }
        return empty;
    }

    /**
     * Returns null for an empty cache, for a missing or empty map for the position type, or for no
     * entry for the source type. It also returns null when the entry's biddingLimit flag is false
     * and the loader uses head or set bidding. Otherwise it returns limitedTime, which
     * isLoadLimited reads as seconds.
     */
    public static Integer getTimeout(AdLoader loader, boolean logMore) {
        if (isCacheEmpty()) {
            if (logMore) {
                String message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getLoaderId();
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return null;
        } else {
            String positionType = String.valueOf(loader.getAdPositionType());
            String sourceType = loader.getLoaderInfo().getSourceType();
            byte isHeadOrSet = 0;
            if (loader.isHeadBidding() || loader.isSetBidding()) {
                isHeadOrSet = 1;
            }

            Map<String, AdConfig3.BiddingLimit> sourceMap = sourceCache.get(positionType);
            if (sourceMap != null && sourceMap.size() != 0) {
                AdConfig3.BiddingLimit biddingLimit = sourceMap.get(sourceType);
                if (biddingLimit == null) {
                    if (logMore) {
                        String message = StringDecoder.decrypt("") + positionType + StringDecoder.decrypt("") + sourceType + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getLoaderId();
                    }

                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }

                    return null;
                } else if (!biddingLimit.biddingLimit && isHeadOrSet != 0) {
                    if (logMore) {
                        String message = StringDecoder.decrypt("") + positionType + StringDecoder.decrypt("") + sourceType + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getLoaderId();
                    }

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                    return null;
                } else {
                    if (logMore) {
                        String message = StringDecoder.decrypt("") + positionType + StringDecoder.decrypt("") + sourceType + StringDecoder.decrypt("") + biddingLimit.limitedTime + StringDecoder.decrypt("") + loader.getPositionId();
                    }

                    Integer limitedTime = biddingLimit.limitedTime;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                    return limitedTime;
                }
            } else {
                if (logMore) {
                    String message = StringDecoder.decrypt("") + positionType + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getLoaderId();
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                return null;
            }
        }
    }

    /**
     * Clearing first means a null config or list leaves the cache empty rather than stale. Within
     * one entry a repeated platform keeps its last BiddingLimit, and a later entry with the same
     * position type replaces the earlier map.
     */
    public static void refreshCache(AdConfig3 adConfig) {
        StringDecoder.decrypt("");
        sourceCache.clear();
        if (adConfig != null) {
            List<AdConfig3.PriceBid> impressionLimits = adConfig.impressionLimits;
            if (impressionLimits != null) {
                for (AdConfig3.PriceBid impressionLimit : impressionLimits) {
                    Map<String, AdConfig3.BiddingLimit> platformLimitMap = new HashMap<>();
                    for (AdConfig3.BiddingLimit biddingLimit : impressionLimit.platformLimits) {
                        platformLimitMap.put(biddingLimit.platform, biddingLimit);
                    }

                    String key = StringDecoder.decrypt("") + impressionLimit.adPositionType;
                    sourceCache.put(impressionLimit.adPositionType, platformLimitMap);
                }
            }
        }
    }

    /**
     * Uses the monotonic clock, so wall-clock changes do not shift the window; a repeat call
     * restarts it.
     */
    public static void recordLoad(AdLoader loader) {
        String key = loader.getLoaderId();
        loadTimes.put(key, SystemClock.elapsedRealtime());
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * True only when getTimeout finds an applicable entry with a non-null limitedTime; this lookup
     * runs without logging.
     */
    public static boolean isAvailable(AdLoader loader) {
        boolean available = false;
        if (getTimeout(loader, false) != null) {
            available = true;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return available;
    }

    public static boolean isLoadLimited(AdLoader loader) {
        Long loadTime = loadTimes.get(loader.getLoaderId());
        // A loader never passed to recordLoad is never limited.
        if (loadTime == null) {
            String message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getLoaderId() + StringDecoder.decrypt("") + loader.getAdPositionType() + StringDecoder.decrypt("");

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return false;
        } else {
            Integer timeout = getTimeout(loader, true);
            // Seconds become milliseconds, and a null timeout gives 0, so only zero elapsed time
            // counts as limited. Example: a 30-second limit and a load 12,000 ms ago gives 12000
            // <= 30000, so the loader is limited; at 31,000 ms it is not.
            long timeoutMillis = timeout != null ? timeout * 1000L : 0L;
            long elapsed = SystemClock.elapsedRealtime() - loadTime;
            // limited while the configured time since the last load has not passed
            boolean limited = elapsed <= timeoutMillis;
            String message = StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getLoaderId() + StringDecoder.decrypt("") + loader.getAdPositionType() + StringDecoder.decrypt("") + elapsed + StringDecoder.decrypt("") + timeoutMillis + StringDecoder.decrypt("") + limited;
            for (int i = 0; i < 10; i++) {
            }
            return limited;
        }
    }

    /** A loaded ad past its cache time. */
    public static boolean isExpired(AdLoader loader) {
        // A null loader counts as not expired; otherwise the loader's own isExpired decides.
        return loader != null && loader.isExpired();
    }
}
