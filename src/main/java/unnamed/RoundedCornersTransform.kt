package unnamed

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** The name callers use for Glide's rounded-corners transformation. */
typealias RoundedCornersTransform = RoundedCorners
