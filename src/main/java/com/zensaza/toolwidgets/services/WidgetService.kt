package com.zensaza.toolwidgets.services

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import com.zensaza.toolwidgets.widgets.TrafficRedPacketWidget
import com.zensaza.toolwidgets.widgets.Widget4x1CallTip
import com.zensaza.toolwidgets.widgets.Widget4x1ChangeAge
import com.zensaza.toolwidgets.widgets.Widget4x1Face
import com.zensaza.toolwidgets.widgets.WidgetCall
import com.zensaza.toolwidgets.widgets.WifiLinkWidget
import com.zensaza.toolwidgets.widgets.WifiWidget

/** The widgets' service (the first commit lacks it; written from WidgetModuleServiceImpl's calls): `context` is the running one. */
class WidgetService : Service() {
    var enabled = true
        private set

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /** Asks each of the app's widgets on the home screen to update. */
    fun refresh() {
        val manager = AppWidgetManager.getInstance(this)
        for (cls in listOf(WidgetCall::class.java, Widget4x1Face::class.java, Widget4x1CallTip::class.java,
            Widget4x1ChangeAge::class.java, TrafficRedPacketWidget::class.java, WifiLinkWidget::class.java, WifiWidget::class.java)) {
            val ids = manager.getAppWidgetIds(ComponentName(this, cls))
            if (ids.isEmpty()) continue
            sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(this, cls)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        lateinit var context: WidgetService
    }
}
