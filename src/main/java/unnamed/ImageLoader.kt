package unnamed

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Glide's request start under the name the scanner calls it. */
object ImageLoader {
    @JvmStatic
    fun load(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
