/*
 * Helpers for Android views: three builders turn colour strings and dp-string corner radii into
 * DrawableCreator backgrounds, a set of aliases toggles visibility through show and hide, and the
 * rest adjust alpha, padding, click handling and Lottie playback. Each background helper assigns
 * the drawable only after it builds, so bad input leaves the old background in place.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Size
import com.airbnb.lottie.LottieAnimationView
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

object ViewUtils3 {

    @Suppress("NOTHING_TO_INLINE")
    private inline fun invokeAndTrackClick(function: () -> Unit, it: View) {
        function.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Radii go to setCornersRadius in bottom-left, bottom-right, top-left, top-right order. Any
     * failure, such as an unrecognised colour string, is caught inside this method.
     */
    @JvmStatic
    fun setStrokeAndCorners(
        view: View,
        @Size(min = 1) strokeColor: String,
        cornerRadiusTopLeft: String,
        cornerRadiusTopRight: String,
        cornerRadiusBottomLeft: String,
        cornerRadiusBottomRight: String,
        strokeWidth: String = StringDecoder.decrypt("")
    ) {
        try {
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(
                    cornerRadiusBottomLeft.dpStringToPx(),
                    cornerRadiusBottomRight.dpStringToPx(),
                    cornerRadiusTopLeft.dpStringToPx(),
                    cornerRadiusTopRight.dpStringToPx()
                )
                .setStrokeWidth(strokeWidth.dpStringToPx())
                .setStrokeColor(Color.parseColor(strokeColor))
                .build()
            view.background = drawable
        } catch (e: Exception) {
            StringDecoder.decrypt("") + e.message
        }
    }

    /**
     * Writes visibility only when it is not already VISIBLE; a null view is a no-op.
     */
    @JvmStatic
    fun show(view: View?) {
        if (view != null) {
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
        }
    }

    @JvmStatic
    fun applySolidBackground(
        view: View,
        @Size(min = 1) color: String,
        cornerRadiusTopLeft: String,
        cornerRadiusTopRight: String,
        cornerRadiusBottomLeft: String,
        cornerRadiusBottomRight: String
    ) {
        try {
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(
                    cornerRadiusBottomLeft.dpStringToPx(),
                    cornerRadiusBottomRight.dpStringToPx(),
                    cornerRadiusTopLeft.dpStringToPx(),
                    cornerRadiusTopRight.dpStringToPx()
                )
                .setSolidColor(Color.parseColor(color))
                .build()
            view.background = drawable
        } catch (e: Exception) {
            StringDecoder.decrypt("") + e.message
        }
    }

    /**
     * A null receiver gets no listener; each click runs the action, then reports the view to
     * SensorsData.
     */
    @JvmStatic
    fun <T : View> T?.setClickAction(function: () -> Unit) {
        this?.setOnClickListener {
            invokeAndTrackClick(function, it)
        }
    }

    /**
     * Like setStrokeAndCorners, but fills with a gradient from startColor to endColor, both parsed
     * by Color.parseColor.
     */
    @JvmStatic
    fun applyGradientBackground(
        view: View,
        @Size(min = 1) startColor: String,
        @Size(min = 1) endColor: String,
        cornerRadiusTopLeft: String,
        cornerRadiusTopRight: String,
        cornerRadiusBottomLeft: String,
        cornerRadiusBottomRight: String,
        strokeWidth: String = StringDecoder.decrypt("")
    ) {
        try {
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(
                    cornerRadiusBottomLeft.dpStringToPx(),
                    cornerRadiusBottomRight.dpStringToPx(),
                    cornerRadiusTopLeft.dpStringToPx(),
                    cornerRadiusTopRight.dpStringToPx()
                )
                .setStrokeWidth(strokeWidth.dpStringToPx())
                .setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
                .build()
            view.background = drawable
        } catch (e: Exception) {
            StringDecoder.decrypt("") + e.message
        }
    }

    /**
     * GONE also frees the view's layout space, unlike INVISIBLE.
     */
    @JvmStatic
    fun hide(view: View?) {
        if (view != null) {
            if (view.visibility != View.GONE) {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * This and the four aliases below all just call show.
     */
    @JvmStatic
    fun visible(view: View?) = show(view)

    @JvmStatic
    fun showView(view: View?) = show(view)

    @JvmStatic
    fun showGroup(view: View?) = show(view)

    @JvmStatic
    fun startAnimation(view: View?) = show(view)

    @JvmStatic
    fun adjustView(view: View?) = show(view)

    /**
     * This and the two aliases below all just call hide.
     */
    @JvmStatic
    fun gone(view: View?) = hide(view)

    @JvmStatic
    fun hideView(view: View?) = hide(view)

    @JvmStatic
    fun hideGroup(view: View?) = hide(view)

    @JvmStatic
    fun playAnimation(view: LottieAnimationView) {
        // Makes the view visible before starting playback.
        show(view)
        view.playAnimation()
    }

    /** Greys the view out, as the rows beside it do. */
    @JvmStatic
    fun dim(view: View) {
        // An alpha of 0.6 leaves the view 60% opaque; restore sets it back to fully opaque.
        view.alpha = 0.6f
    }

    @JvmStatic
    fun restore(view: View) {
        view.alpha = 1f
    }

    /** Moves the view's content below the status bar. */
    @JvmStatic
    fun applyStatusBarPadding(view: View) {
        // Adds the status bar height to the existing top padding, so each extra call pushes the
        // content down again.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + StatusBarHelper.getStatusBarHeight(view.resources),
            view.paddingRight,
            view.paddingBottom
        )
    }

    @JvmStatic
    fun clearContainer(container: ViewGroup) {
        // Drops every child view of the container.
        container.removeAllViews()
    }
}
