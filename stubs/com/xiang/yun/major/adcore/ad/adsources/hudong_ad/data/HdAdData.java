// Stand-in for the ad core's interactive ad data (HdAdListener hands it over; no member is called).
package com.xiang.yun.major.adcore.ad.adsources.hudong_ad.data;

public class HdAdData {
}
