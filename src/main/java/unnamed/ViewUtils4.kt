package unnamed

import android.view.View

/** Dims a view to show its step is done, and restores it. */
object ViewUtils4 {

    @JvmStatic
    fun dim(view: View) {
        view.alpha = 0.6f
    }

    @JvmStatic
    fun restore(view: View) {
        view.alpha = 1f
    }
}
