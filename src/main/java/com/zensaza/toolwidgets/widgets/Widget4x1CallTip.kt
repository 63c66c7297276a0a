/*
 * Adds a 4x1 home-screen widget that does nothing but open a shortcut when tapped. For each widget
 * id the host passes to onUpdate, it inflates the call-tip layout into a new RemoteViews, points
 * the root view at a shortcut PendingIntent built from a WIDGET_CALL_TIP_4X1 ShortcutParcel, and
 * hands the views to AppWidgetManager. onEnabled and onDisabled each report one tracking event. No
 * state is kept between calls.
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

/**
 * @desc   : 4x1小组件 - 打电话提示
 */
class Widget4x1CallTip : AppWidgetProvider() {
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
            val views = RemoteViews(context.packageName, R.layout.layout_widget_4x1_call_tip)

            // Only the root view gets the click intent, so a tap anywhere on the widget starts the
            // same shortcut.
            views.setOnClickPendingIntent(
                R.id.root, context.createShortcutPendingIntent(
                    ShortcutParcel(
                        ShortcutType.WIDGET_CALL_TIP_4X1,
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
