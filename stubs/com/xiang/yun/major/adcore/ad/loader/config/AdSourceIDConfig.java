// Stand-in for the maker's ad source id config bean: one network's ids (from the server's source config).
package com.xiang.yun.major.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
