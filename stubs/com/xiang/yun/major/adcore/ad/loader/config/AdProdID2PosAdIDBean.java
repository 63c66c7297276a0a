// Stand-in for the maker's ad core bean: one product id and the ad position id it maps to (AdConfigManager's map).
package com.xiang.yun.major.adcore.ad.loader.config;

public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
