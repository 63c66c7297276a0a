// Stand-in for the maker's ad source id config bean.
package com.xiang.yun.major.adcore.ad.loader.config;

public class AdSourceIDConfig {
}
