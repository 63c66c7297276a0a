package unnamed

import android.graphics.Color
import android.view.View
import androidx.annotation.Size
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

object ViewUtils3 {

    @Suppress("NOTHING_TO_INLINE")
    private inline fun invokeAndTrackClick(function: () -> Unit, it: View) {
        function.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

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
                    cornerRadiusTopLeft.dpStringToPx(),
                    cornerRadiusTopRight.dpStringToPx(),
                    cornerRadiusBottomLeft.dpStringToPx(),
                    cornerRadiusBottomRight.dpStringToPx()
                )
                .setStrokeWidth(strokeWidth.dpStringToPx())
                .setStrokeColor(Color.parseColor(strokeColor))
                .build()
            view.background = drawable
        } catch (e: Exception) {
            StringDecoder.decrypt("") + e.message
        }
    }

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
                    cornerRadiusTopLeft.dpStringToPx(),
                    cornerRadiusTopRight.dpStringToPx(),
                    cornerRadiusBottomLeft.dpStringToPx(),
                    cornerRadiusBottomRight.dpStringToPx()
                )
                .setSolidColor(Color.parseColor(color))
                .build()
            view.background = drawable
        } catch (e: Exception) {
            StringDecoder.decrypt("") + e.message
        }
    }

    @JvmStatic
    fun <T : View> T?.setClickAction(function: () -> Unit) {
        this?.setOnClickListener {
            invokeAndTrackClick(function, it)
        }
    }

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
                    cornerRadiusTopLeft.dpStringToPx(),
                    cornerRadiusTopRight.dpStringToPx(),
                    cornerRadiusBottomLeft.dpStringToPx(),
                    cornerRadiusBottomRight.dpStringToPx()
                )
                .setStrokeWidth(strokeWidth.dpStringToPx())
                .setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
                .build()
            view.background = drawable
        } catch (e: Exception) {
            StringDecoder.decrypt("") + e.message
        }
    }

    @JvmStatic
    fun hide(view: View?) {
        if (view != null) {
            if (view.visibility != View.GONE) {
                view.visibility = View.GONE
            }
        }
    }
}
