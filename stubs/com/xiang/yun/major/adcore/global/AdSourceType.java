// Stand-in for the maker's ad source kinds (only the kinds the app names).
package com.xiang.yun.major.adcore.global;

public enum AdSourceType {
    REWARD_VIDEO, FULL_VIDEO, INTERSTITIAL, SPLASH, FEED, INTERACTION
}
