// Stand-in for the UROI ad-stats SDK's ad operation enum.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public enum UROIAdEnum$Operate {
    ad_show, ad_click
}
