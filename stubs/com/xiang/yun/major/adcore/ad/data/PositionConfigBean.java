// Stand-in for the maker's ad position config bean (the server's answer for one ad position).
package com.xiang.yun.major.adcore.ad.data;

public class PositionConfigBean {
    /** One source of a position: the network (platform) and its ad id. */
    public static class PositionConfigItem {
        public String adPlatform;
        public String adId;
        public int adPositionType;

        public String getAdPlatform() {
            return adPlatform;
        }

        public String getAdId() {
            return adId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }
    }
}
