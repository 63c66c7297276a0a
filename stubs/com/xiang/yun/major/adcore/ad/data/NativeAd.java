// Stand-in for the ad core's native ad data: the plain words a stand-in ad shows.
package com.xiang.yun.major.adcore.ad.data;

public class NativeAd {
    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Ad";
    }

    public String getBtnText() {
        return "Open";
    }
}
