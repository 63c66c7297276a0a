// Stand-in for the UROI ad-stats SDK's price type enum.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public enum UROIAdEnum$UnionType {
    unknown_price, waterfall_target
}
