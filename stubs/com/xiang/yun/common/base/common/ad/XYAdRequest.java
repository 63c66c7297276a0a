// Stand-in for the maker's ad request: the ad position id it was made with.
package com.xiang.yun.common.base.common.ad;

public class XYAdRequest {
    private final String adId;

    public XYAdRequest(String adId) {
        this.adId = adId;
    }

    public String getPlacementId() {
        return getAdId();
    }

    public String getAdId() {
        return adId;
    }

    public String getSlotId() {
        return adId;
    }

    public String getSource() {
        return "";
    }

    private String adPosition;
    private String simpleAdParamsExtras;

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setSimpleAdParamsExtras(String simpleAdParamsExtras) {
        this.simpleAdParamsExtras = simpleAdParamsExtras;
    }
}
