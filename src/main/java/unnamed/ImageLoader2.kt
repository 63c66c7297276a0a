package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Glide under the name the app's files call it. */
object ImageLoader2 {
    @JvmStatic
    fun with(activity: FragmentActivity): RequestManager = Glide.with(activity)

    @JvmStatic
    fun with(view: android.view.View): RequestManager = Glide.with(view)

    @JvmStatic
    fun with(fragment: androidx.fragment.app.Fragment): RequestManager = Glide.with(fragment)

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
