// Stand-in for the maker's ad position config bean (the server's answer for one ad position): the position,
// its strategy id and type, and its sources in waterfall order.
package com.xiang.yun.major.adcore.ad.data;

import java.util.ArrayList;

public class PositionConfigBean {
    public String positionId;
    public String stgId;
    public int adPositionType;
    public ArrayList<PositionConfigItem> adConfig = new ArrayList<>();

    public String getPositionId() {
        return positionId;
    }

    public String getStgId() {
        return stgId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    // The position's ids, names, strategy and limits, read by AdPositionConfig.fromBean.
    public String cpAdPosId, vAdPosId, vadPosName, adPosName, adPositionTypeName, stgName, crowdId, moduleId, moduleName;
    public String useLocalStgReason, predictId;
    public int ecpmLimit = Integer.MAX_VALUE, showLimit, autoStrategyType;
    public boolean configFromCache, algStrategy;
    public java.util.Map<String, Double> predictEcpmMap;

    public String getCpAdPosId() { return cpAdPosId; }
    public String getVAdPosId() { return vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public String getAdPosName() { return adPosName; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public String getStgName() { return stgName; }
    public String getCrowdId() { return crowdId; }
    public String getModuleId() { return moduleId; }
    public String getModuleName() { return moduleName; }
    public int getEcpmLimit() { return ecpmLimit; }
    public int getShowLimit() { return showLimit; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean o) { configFromCache = o; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public boolean isAlgStrategy() { return algStrategy; }
    public java.util.Map<String, Double> getPredictEcpmMap() { return predictEcpmMap; }
    public String getPredictId() { return predictId; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public String autoStrategyId;
    public String getAutoStrategyId() { return autoStrategyId; }
    // The position's limits (strategy, ad ids, platforms), read by EventReporter3.applyLimits.
    public String limitStg;
    public java.util.List<String> limitAdId, limitPlatform;
    public String getLimitStg() { return limitStg; }
    public java.util.List<String> getLimitAdId() { return limitAdId; }
    public java.util.List<String> getLimitPlatform() { return limitPlatform; }

    // The pool's id and name (pool configs), the bidding sources, and the position's cache and strategy switches.
    public String adPoolId, adPoolName, ip;
    public int bidStrategyType;
    public boolean muted, usePreStg, enableCache, cacheEmptyAutoPush, cacheNotEmptyAutoBidding, localCacheConfig;
    public ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();

    public String getAdPoolId() { return adPoolId; }
    public String getAdPoolName() { return adPoolName; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public int getBidStrategyType() { return bidStrategyType; }
    public boolean isBidStrategy() { return bidStrategyType != 0; }
    /** The position loads by the server's automatic strategy (AdLoadManager), as a bid strategy by its type. */
    public boolean isAutoStrategy() { return autoStrategyType != 0; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public boolean getMuted() { return muted; }
    public boolean isUsePreStg() { return usePreStg; }
    public boolean isEnableCache() { return enableCache; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setLocalCacheConfig(boolean local) { localCacheConfig = local; }
    public void setUseLocalStgReason(String reason) { useLocalStgReason = reason; }
    public void setCpAdPosId(String id) { cpAdPosId = id; }
    public void setVAdPosId(String id) { vAdPosId = id; }
    public void setAdPosName(String name) { adPosName = name; }
    /** A config with no source at all. */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /** One source of a position: the network (platform), its ad id, priority and eCPM. */
    public static class PositionConfigItem {
        public String adPlatform;
        public String adId;
        public int priorityS;
        public Double thirdEcpm;
        public int adPositionType;

        // The position's fields each source carries (filled from its position config).
        public String vAdPosId, vadPosName, adProductID, adPositionID, stgId, stgName, crowdId, moduleId, moduleName;
        public String cpAdPosId, adPosName, adPositionTypeName, autoStrategyId, ip;
        public int maxShowCount, ecpmLimit, autoStrategyType, bidStrategyType;
        public boolean muted;

        public void setVAdPosId(String v) { vAdPosId = v; }
        public void setVadPosName(String v) { vadPosName = v; }
        public void setAdProductID(String v) { adProductID = v; }
        public void setAdPositionID(String v) { adPositionID = v; }
        public void setStgId(String v) { stgId = v; }
        public void setStgName(String v) { stgName = v; }
        public void setCrowdId(String v) { crowdId = v; }
        public void setModuleId(String v) { moduleId = v; }
        public void setModuleName(String v) { moduleName = v; }
        public void setCpAdPosId(String v) { cpAdPosId = v; }
        public void setAdPosName(String v) { adPosName = v; }
        public void setAdPositionType(int v) { adPositionType = v; }
        public void setAdPositionTypeName(String v) { adPositionTypeName = v; }
        public void setMaxShowCount(int v) { maxShowCount = v; }
        public void setEcpmLimit(int v) { ecpmLimit = v; }
        public void setMuted(boolean v) { muted = v; }
        public void setAutoStrategyId(String v) { autoStrategyId = v; }
        public void setAutoStrategyType(int v) { autoStrategyType = v; }
        public void setIp(String v) { ip = v; }
        public void setBidStrategyType(int v) { bidStrategyType = v; }

        public String getAdPlatform() {
            return adPlatform;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        /** The configured eCPM (yuan), 0 when none. */
        public double getEcpmPrice() {
            return thirdEcpm == null ? 0 : thirdEcpm;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        /** The key a source's shows are counted under (its ad id), when the config limits them; else null. */
        public String getRecordShowCountKey() {
            return maxShowCount > 0 ? adId : null;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        // The Pangle loaders' options: the splash's click-eye icon, the interstitial's style.
        public boolean useIcon;
        public int adStyle;

        public boolean isUseIcon() {
            return useIcon;
        }

        public int getAdStyle() {
            return adStyle;
        }
    }
}
