package unnamed

import android.content.res.Resources

/** A dp size written as text (e.g. "8"), in pixels; blank text is no size. */
fun String.dpStringToPx(): Float =
    (if (isBlank()) 0f else trim().toFloat()) * Resources.getSystem().displayMetrics.density
