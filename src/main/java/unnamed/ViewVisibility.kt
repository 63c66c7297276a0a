package unnamed

import android.view.View

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view, keeping its place in the layout. */
fun View.hide() {
    visibility = View.INVISIBLE
}

/** Shows the view. */
fun View.showView() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its place in the layout. */
fun View.hideView() {
    visibility = View.GONE
}

/** Hides the view and frees its place in the layout. */
fun View.collapse() {
    visibility = View.GONE
}

/** Takes the view out of the layout (the close icon of a tip dialog that may not be closed). */
fun View.adjustVisibility() {
    visibility = View.GONE
}

/** Shows the view, fading it in. */
fun View.fadeIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).start()
}

/** A swap record's action text made prominent (bold); [applyTextStyle] makes it plain again. */
fun android.widget.TextView.applyTextHighlight() {
    paint.isFakeBoldText = true
}

fun android.widget.TextView.applyTextStyle() {
    paint.isFakeBoldText = false
}
