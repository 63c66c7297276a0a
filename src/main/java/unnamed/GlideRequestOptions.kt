package unnamed

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** Glide's request options under the name the app's files call them. */
class GlideRequestOptions : RequestOptions() {
    fun roundedCorners(radius: Int): GlideRequestOptions {
        transform(RoundedCorners(radius))
        return this
    }
}
