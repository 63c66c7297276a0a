/*
 * Shows one of five pictures in a widget and advances to the next picture at most once per
 * calendar day. A day counter and a last-advance timestamp are kept in PreferenceStore3 under the
 * two companion keys. onEnabled stamps the time, onUpdate may advance and re-stamp, and buildViews
 * turns the count into a drawable through getPictureResource. Every rebuild also binds a
 * WIDGET_CALL shortcut to the root view. Tracking events are reported only on enable and disable.
 */
package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R
import unnamed.EventTracker3
import unnamed.PreferenceStore3
import unnamed.StringDecoder
import unnamed.createShortcutPendingIntent
import unnamed.getStartOfDayMillis
import java.util.Calendar

/**
 * @desc   : 打电话
 */
class WidgetCall : AppWidgetProvider() {

    /**
     * Both keys are resolved once, when the class is loaded, and are shared by onEnabled and
     * onUpdate. Changing either key orphans values that were stored earlier.
     */
    companion object {
        @JvmField
        val KEY_LAST_CALL_TIME = StringDecoder.decrypt("")

        @JvmField
        val KEY_CALL_COUNT = StringDecoder.decrypt("")
    }

    override fun onDisabled(context: Context) {
        EventTracker3.reportEvent(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            ""
        )
    }

    override fun onEnabled(context: Context) {
        // Stamping the current time here means a widget placed today does not advance its picture
        // until the first update on a later day.
        PreferenceStore3.putLong(KEY_LAST_CALL_TIME, Calendar.getInstance().timeInMillis)

        EventTracker3.reportEvent(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            ""
        )
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val lastTime = PreferenceStore3.getLong(KEY_LAST_CALL_TIME, 0L)
            var currentCount = PreferenceStore3.getLong(KEY_CALL_COUNT, 0L)
            val now = Calendar.getInstance()

            // Advance the picture at most once per day
            if (lastTime < now.getStartOfDayMillis()) {
                StringDecoder.decrypt("")
                // Example: a stored count of 4 becomes 5 on a new day, and 5 % 5 = 0 selects the
                // first picture again.
                currentCount++
                PreferenceStore3.putLong(KEY_CALL_COUNT, currentCount)
                // The new stamp is at or after today's start. Later ids in this same loop, and
                // later updates today, therefore skip the increment, so one onUpdate call advances
                // the count at most once for all ids.
                PreferenceStore3.putLong(KEY_LAST_CALL_TIME, Calendar.getInstance().timeInMillis)
            }

            appWidgetManager.updateAppWidget(appWidgetId, buildViews(context, currentCount))
        }
    }

    /**
     * Indices 0 to 3 map to their own drawables. Every other value, including 4, falls through to
     * the last picture.
     */
    fun getPictureResource(index: Long) = when (index) {
        0L -> R.drawable.icon_widget_call_beauty
        1L -> R.drawable.icon_widget_call_beauty1
        2L -> R.drawable.icon_widget_call_beauty2
        3L -> R.drawable.icon_widget_call_beauty3
        else -> R.drawable.icon_widget_call_beauty4
    }

    fun buildViews(context: Context, count: Long): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_widget_call)

        views.setOnClickPendingIntent(
            R.id.root, context.createShortcutPendingIntent(
                ShortcutParcel(
                    ShortcutType.WIDGET_CALL,
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    ""
                )
            )
        )

        // Taking count modulo 5 keeps a non-negative count within 0 to 4, so the five pictures
        // cycle in order as days pass.
        views.setImageViewResource(R.id.iv_picture, getPictureResource(count % 5))

        return views
    }
}
