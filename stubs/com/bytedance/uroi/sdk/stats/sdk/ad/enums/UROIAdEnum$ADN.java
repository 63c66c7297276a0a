// Stand-in for the UROI ad-stats SDK's ad network enum.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public enum UROIAdEnum$ADN {
    bytedance_pangle, gdt, baidu, other
}
