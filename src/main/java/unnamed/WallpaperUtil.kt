package unnamed

import android.app.WallpaperManager
import android.content.Context

/** The wallpaper settings WallpaperHelper and the video wallpaper service share, kept in the app's preferences. */
object WallpaperUtil {
    private fun prefs(context: Context) = context.getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun setActivityWallpaperPath(path: String?, context: Context) =
        prefs(context).edit().putString("activity_path", path).apply()

    @JvmStatic
    fun setActivityWallpaperAuto(auto: Boolean, context: Context) =
        prefs(context).edit().putBoolean("activity_auto", auto).apply()

    @JvmStatic
    fun setLiveWallpaperPath(path: String?, context: Context) =
        prefs(context).edit().putString("live_path", path).apply()

    @JvmStatic
    fun setLiveWallpaperAuto(auto: Boolean, context: Context) =
        prefs(context).edit().putBoolean("live_auto", auto).apply()

    /** The video the live wallpaper plays. */
    @JvmStatic
    fun getWallpaperPath(context: Context): String? = prefs(context).getString("live_path", null)

    @JvmStatic
    fun setWallpaperIndex(index: Int, context: Context) = prefs(context).edit().putInt("index", index).apply()

    @JvmStatic
    fun getWallpaperIndex(context: Context): Int = prefs(context).getInt("index", 0)

    @JvmStatic
    fun isSupported(context: Context): Boolean {
        val manager = WallpaperManager.getInstance(context)
        return manager.isWallpaperSupported && manager.isSetWallpaperAllowed
    }

    @JvmStatic
    fun isWallpaperEnabled(context: Context): Boolean = prefs(context).getBoolean("enabled", true)

    @JvmStatic
    fun getLastShowTime(context: Context): Long = prefs(context).getLong("last_show_time", 0L)

    @JvmStatic
    fun getShowInterval(context: Context): Long = prefs(context).getLong("show_interval", 0L)
}
