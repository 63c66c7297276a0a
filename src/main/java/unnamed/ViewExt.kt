package unnamed

import android.view.View

/** Makes an ad container ready for its ad: shown above the page. */
fun View.applyAdRequirements() {
    visibility = View.VISIBLE
    bringToFront()
}
