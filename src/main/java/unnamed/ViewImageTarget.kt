package unnamed

import com.bumptech.glide.request.target.ViewTarget

/** Glide's view target under the name its callers use. */
@Suppress("DEPRECATION")
typealias ViewImageTarget<T, Z> = ViewTarget<T, Z>
