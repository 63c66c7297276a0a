package com.zensaza

import android.appwidget.AppWidgetManager
import android.widget.ImageView
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.widgets.Widget4x1Face
import com.zensaza.toolwidgets.widgets.WidgetCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceStore3

@RunWith(RobolectricTestRunner::class)
class WidgetUpdateTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    @Test
    fun theCallWidgetShowsTheNextPictureOnItsFirstUpdateOfTheDay() {
        val id = widgets.createWidget(WidgetCall::class.java, R.layout.layout_widget_call)
        // last shown before today, count 3 (the two keys are hidden strings, "": one value)
        PreferenceStore3.putLong(WidgetCall.KEY_CALL_COUNT, 3L)

        WidgetCall().onUpdate(app, AppWidgetManager.getInstance(app), intArrayOf(id))

        val picture = widgets.getViewFor(id).findViewById<ImageView>(R.id.iv_picture)
        assertEquals(R.drawable.icon_widget_call_beauty4, shadowOf(picture.drawable).createdFromResId)
    }

    @Test
    fun theFaceWidgetPutsItsViewsForEachId() {
        val ids = widgets.createWidgets(Widget4x1Face::class.java, R.layout.layout_widget_4x1_face, 2)

        ids.forEach { assertNotNull(widgets.getViewFor(it).findViewById(R.id.root)) }
    }
}
