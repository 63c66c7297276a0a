package unnamed

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarHelper {
    /** Dark status bar icons when [light] (for a light page), light icons otherwise. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    /** Lays the page out under a transparent status bar when [transparent]. */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity, transparent: Boolean) {
        if (!transparent) return
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setTransparent(activity: Activity, transparent: Boolean) = setTransparentStatusBar(activity, transparent)

    @JvmStatic
    fun setTranslucent(activity: Activity, transparent: Boolean) = setTransparentStatusBar(activity, transparent)

    @JvmStatic
    fun setStatusBarTransparent(activity: Activity, transparent: Boolean) =
        setTransparentStatusBar(activity, transparent)

    /** Lays the page out under a transparent status bar (its FakeStatusBar view keeps the room), dark icons when [light]. */
    @JvmStatic
    fun setFakeStatusBar(activity: Activity, light: Boolean) {
        setTransparentStatusBar(activity, true)
        setLightStatusBar(activity, light)
    }

    /** Height of the status bar in pixels, 0 when the system has none. */
    @JvmStatic
    fun getStatusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
