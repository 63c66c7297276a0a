/*
 * Adds a 4x1 home-screen widget whose only job is to launch a shortcut on tap. For every widget id
 * in an update, it inflates the face layout, attaches a PendingIntent built from a WIDGET_FACE_4X1
 * ShortcutParcel to the root view, and sends the views to AppWidgetManager. The enable and disable
 * callbacks report a single tracking event each. No preferences or other state are touched.
 */
package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder
import unnamed.createShortcutPendingIntent

class Widget4x1Face : AppWidgetProvider() {
    override fun onDisabled(context: Context) {
        SensorsTrackUtils.track(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
    }

    override fun onEnabled(context: Context) {
        SensorsTrackUtils.track(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.layout_widget_4x1_face)

            // The click intent sits on the root view, so the whole widget surface is one tap
            // target.
            views.setOnClickPendingIntent(
                R.id.root, context.createShortcutPendingIntent(
                    ShortcutParcel(
                        ShortcutType.WIDGET_FACE_4X1,
                        StringDecoder.decrypt(""),
                        StringDecoder.decrypt(""),
                        ""
                    )
                )
            )

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
