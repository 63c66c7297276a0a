package unnamed

import com.eltaria.callmodule.data.model.ThemeData
import java.text.DecimalFormat

/**
 * Names and number texts of themes.
 */
object FileNameHelper {
    private var wechatTheme: ThemeData? = null

    /** The liked themes (the list the like button toggles). */
    @JvmStatic
    val currentTheme: MutableList<ThemeData>
        get() = LikeThemeCache.likeThemes

    /** Counts in ten-thousands, one decimal. */
    @JvmStatic
    fun numberFormat(): DecimalFormat = DecimalFormat("0.0")

    /** Category id of the themes kept on the phone (not a server category). */
    @JvmStatic
    fun localCategoryId(): String = "-1"

    @JvmStatic
    fun fileNameFromTitle(title: String): String = "$title.mp4"

    @JvmStatic
    fun videoNameFromId(id: String): String = "$id.mp4"

    /** The video file names of the album download: by id, and by id for a contact's call show. */
    fun getFileName(id: String): String = videoNameFromId(id)

    fun getKeywordFileName(id: String): String = "contact_$id.mp4"

    @JvmStatic
    fun wallpaperNameFromId(id: String): String = "wallpaper_$id.mp4"

    @JvmStatic
    fun defaultVideoName(): String = "theme.jpg"

    /** The theme chosen for the WeChat ringtone, until it is set. */
    @JvmStatic
    fun readWechatTheme(): ThemeData? = wechatTheme

    @JvmStatic
    fun setWechatTheme(theme: ThemeData?) {
        wechatTheme = theme
    }
}
