/*
 * Pairs a cropped Bitmap with the Rect it was cut from in the source image.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect

data class ImageCropData(val crop: Bitmap, val rectInSource: Rect) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageCropData) return false

        if (crop != other.crop) return false
        if (rectInSource != other.rectInSource) return false

        return true
    }

    override fun hashCode(): Int {
        var result = crop.hashCode()
        // Combines both hashes with multiplier 31, matching equals, so equal items share a hash
        // code.
        result = 31 * result + rectInSource.hashCode()
        return result
    }
}
