package unnamed

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarHelper {
    /** Dark status bar icons when [light] (for a light page), light icons otherwise. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }
}
