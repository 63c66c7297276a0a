/*
 * Holds the ad configuration that fastjson binds from JSON: each @JSONField maps a JSON key to a
 * public field, and the unannotated fields (weightConfig, maxBidCount, memoryPositionConfigs) bind
 * under their own field names. The nested classes model the nested objects: base and high pool
 * lists, the frequency, sharing and caching settings, impression limits per position type with
 * bidding limits per platform, and timing entries per ad type. Missing keys leave primitive fields
 * at 0 or false and leave boxed or object fields at null, so readers must null-check the lists and
 * the Integer and Double fields. joinList renders any list between a prefix and a suffix.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class AdConfig3 {

    @JSONField(name = "projectId")
    public String projectId;
    /**
     * The JSON key ends in Dto while the field does not. fastjson matches on the annotation name,
     * so only the annotation must agree with the payload.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public HighPriceConfig adReqFreqConfig;
    @JSONField(name = "wiPrice")
    public String wiPrice;
    @JSONField(name = "faPrice")
    public String faPrice;
    /**
     * The JSON key carries an is prefix that the field drops. As a primitive boolean, it reads
     * false when the key is absent.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;
    /**
     * Boxed, so an absent key leaves null rather than 0, and unboxing it without a check throws
     * NullPointerException.
     */
    @JSONField(name = "uploadMarkStatus")
    public Integer uploadMarkStatus;
    @JSONField(name = "uploadRate")
    public Integer uploadRate;
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;
    @JSONField(name = "ip")
    public String ip;
    /**
     * Bound from the positionAdTypeConfigs key, so each element supplies the per-ad-type
     * expireTime and overTime of AdListener3.
     */
    @JSONField(name = "positionAdTypeConfigs")
    public List<AdListener3> adListener3s;
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigs;
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigs;
    /**
     * No annotation, so fastjson reads this object from the key weightConfig, which is the field
     * name itself.
     */
    public PoolWeight weightConfig;
    /**
     * Each PriceBid groups the per-platform bidding limits for one ad position type.
     */
    @JSONField(name = "impressionLimits")
    public List<PriceBid> impressionLimits;
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    @JSONField(name = "filterEventList")
    public List<String> filterEvents;
    @JSONField(name = "ksMediaId")
    public String kuaishouMediaId;
    public int maxBidCount;
    // The minutes an idle pooled ad is kept (AdTypeChecker, when AdConfigManager enables the idle expiry).
    public int memoryPositionConfigs;

    /**
     * One pool entry: the ad type and position ids a pool serves, listed under either the base or
     * the high pool list.
     */
    public static class PoolConfig {

        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "positionId")
        public List<String> positionIds;
        @JSONField(name = "poolId")
        public String poolId;
    }

    public static class EcpmConfig {

        @JSONField(name = "ecpm")
        public Double ecpm;
        @JSONField(name = "positionType")
        public int positionType;
    }

    /**
     * Bound from adReqFreqConfigDto. It mixes primitive switches that default to false or 0 with
     * boxed Doubles and lists that default to null.
     */
    public static class HighPriceConfig {

        // The request frequency switch and ratio AdConfigManager reads.
        @JSONField(name = "freqEnabled")
        public boolean freqEnabled;
        /**
         * Boxed Double, so it is null when the key is missing, unlike the primitive switch above
         * it.
         */
        @JSONField(name = "freqRatio")
        public Double freqRatio;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositions;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "clientBid")
        public boolean clientBid;
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        /**
         * Each EcpmConfig pairs a boxed, nullable ecpm with a position type.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmConfig> highPriceUnShowRecycleFields;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
    }

    public static final class BiddingLimit {

        @JSONField(name = "limitedPlatform")
        public String platform;
        @JSONField(name = "limitedBidding")
        public boolean biddingLimit;
        @JSONField(name = "limitedTime")
        public int limitedTime;
    }

    public static final class PriceBid {

        @JSONField(name = "adPositionType")
        public String adPositionType;
        @JSONField(name = "platformLimits")
        public List<BiddingLimit> platformLimits;
    }

    public static class AdListener3 {

        @Deprecated
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "expireTime")
        public int expireTime;
        @JSONField(name = "overTime")
        public int overTime;

        /**
         * Builds an entry with expireTime 30 and overTime 5000. id and adType keep their default
         * 0.
         */
        public static AdListener3 createDefault() {
            AdListener3 AdListener3 = new AdListener3();
            AdListener3.expireTime = 30;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            AdListener3.overTime = 5000;
            return AdListener3;
        }
    }

    public static class PoolWeight {
        public int firstWeight;
        public int secondWeight;
        public int thirdWeight;
        public int fourthWeight;
        public int fifthWeight;
    }

    /**
     * Builds a decoded prefix, then each element's toString followed by a decoded separator, then
     * a decoded suffix. The separator also follows the last element. A null or empty list yields
     * only the prefix plus the suffix. Elements must be non-null, because toString is called on
     * each one.
     */
    public static String joinList(List<?> list) {
        StringBuilder ret = new StringBuilder();
        ret.append(StringDecoder.decrypt("Yw=="));
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                ret.append(obj.toString()).append(StringDecoder.decrypt("FBY="));
            }
        }
        ret.append(StringDecoder.decrypt("ZQ=="));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret.toString();
    }
}
