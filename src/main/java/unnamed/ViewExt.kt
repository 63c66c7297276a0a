package unnamed

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

/** Makes an ad container ready for its ad: shown above the page. */
fun View.applyAdRequirements() {
    visibility = View.VISIBLE
    bringToFront()
}
