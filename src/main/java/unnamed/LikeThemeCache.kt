package unnamed

import com.eltaria.callmodule.data.model.ThemeData

/** The themes the user liked, kept in memory while the app runs. */
object LikeThemeCache {
    @JvmStatic
    val likeThemes: MutableList<ThemeData> = mutableListOf()
}
