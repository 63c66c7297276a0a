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
