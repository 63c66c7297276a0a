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
    }
}
