package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import kotlin.random.Random

/** Placeholder colours for covers that are still loading. */
object RandomColorPalette {
    private val colors = intArrayOf(
        Color.parseColor("#FF8A80"), Color.parseColor("#82B1FF"), Color.parseColor("#B9F6CA"),
        Color.parseColor("#FFE57F"), Color.parseColor("#EA80FC"), Color.parseColor("#84FFFF")
    )

    @JvmStatic
    fun colorAt(position: Int): Int = colors[Math.floorMod(position, colors.size)]

    @JvmStatic
    fun createRandomDrawable(): Drawable = ColorDrawable(colors[Random.nextInt(colors.size)])
}
