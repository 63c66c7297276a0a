package unnamed

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The name callers use for Glide's disk cache strategies. */
object CacheStrategy {
    @JvmField
    val ALL: DiskCacheStrategy = DiskCacheStrategy.ALL

    @JvmField
    val DEFAULT: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
