package unnamed

import android.content.res.Resources

/** dp to pixels with the screen's density: a Float for a Float, a whole Int for an Int. */
object DpUtils {
    @JvmStatic
    fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
