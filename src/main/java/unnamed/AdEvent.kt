package unnamed

import com.xiang.yun.major.adcore.ad.loader.AdLoader

/**
 * One ad of a slot in the ad settings; in the layer, a pooled loader (AdLoaderSelector's list) or an ad a pool
 * loaded (AdPoolManager's listeners: the ad, its kind, the position type).
 */
class AdEvent(@JvmField val priority: Int) {
    @JvmField var loader: AdLoader? = null
    @JvmField var adInfo: AdInfo2? = null
    @JvmField var type: Int = 0
    @JvmField var positionType: Int = 0

    constructor(loader: AdLoader) : this(loader.getPriority()) {
        this.loader = loader
    }

    constructor(adInfo: AdInfo2?, type: Int, positionType: Int) : this(0) {
        this.adInfo = adInfo
        this.type = type
        this.positionType = positionType
    }
}
