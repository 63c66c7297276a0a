package unnamed

import com.xiang.yun.major.adcore.global.AdSourceType

/** What the ad that loaded is. */
class AdInfo2(@JvmField var sourceType: AdSourceType?)
