package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {
    private val density = Resources.getSystem().displayMetrics.density

    @Test
    fun solidBackgroundTakesColourAndDpCorners() {
        val view = View(RuntimeEnvironment.getApplication())
        ViewUtils3.applySolidBackground(view, "#FF0000", "4", "4", "0", "0")
        val background = view.background as GradientDrawable
        assertEquals(Color.RED, background.color!!.defaultColor)
        val top = 4 * density
        assertArrayEquals(floatArrayOf(top, top, top, top, 0f, 0f, 0f, 0f), background.cornerRadii, 0.01f)
    }

    @Test
    fun badColourLeavesBackground() {
        val view = View(RuntimeEnvironment.getApplication())
        val old = ColorDrawable(Color.BLUE)
        view.background = old
        ViewUtils3.applySolidBackground(view, "red-ish", "4", "4", "4", "4")
        assertSame(old, view.background)
    }

    @Test
    fun dpTextInPixels() {
        assertEquals(8 * density, "8".dpStringToPx(), 0.01f)
        assertEquals(0f, "".dpStringToPx(), 0f)
    }
}
