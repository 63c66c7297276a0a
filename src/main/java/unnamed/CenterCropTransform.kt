package unnamed

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** The name callers use for Glide's centre-crop transformation. */
typealias CenterCropTransform = CenterCrop
