// Stand-in for the maker's ad position config: the item a page names (platform and ad id).
package com.xiang.yun.major.adcore.ad.data;

public class PositionConfigBean {
    public static class PositionConfigItem {
        private String adPlatform;
        private String adId;

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }
    }
}
