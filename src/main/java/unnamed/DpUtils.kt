package unnamed

import android.content.res.Resources

/** dp to pixels by the screen's density. */
object DpUtils {
    fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
