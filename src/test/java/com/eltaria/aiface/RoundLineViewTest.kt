package com.eltaria.aiface

import android.graphics.Color
import android.view.View
import com.eltaria.aiface.view.RoundLineView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** RoundLineView takes its colour and radius from its attributes and is 200dp square when nothing limits it. */
@RunWith(RobolectricTestRunner::class)
class RoundLineViewTest {
    @Test
    fun itReadsItsAttributesAndMeasures200dpUnlimited() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.round_background_color, "#FF0000")
            .addAttribute(R.attr.round_radius, "4dp")
            .build()
        val view = RoundLineView(RuntimeEnvironment.getApplication(), attrs)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.AT_MOST))
        val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        assertEquals((200 * density + 0.5f).toInt(), view.measuredWidth)
        assertEquals(50, view.measuredHeight)
        val paint = RoundLineView::class.java.getDeclaredField("paint").apply { isAccessible = true }.get(view) as android.graphics.Paint
        assertEquals(Color.RED, paint.color)
    }
}
