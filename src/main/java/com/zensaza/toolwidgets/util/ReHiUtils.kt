package com.zensaza.toolwidgets.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/** Shows or hides a widget: enables or disables its receiver (written from WidgetModuleServiceImpl's calls). */
object ReHiUtils {
    @JvmStatic
    fun reflectHi(context: Context, component: ComponentName, enabled: Boolean) {
        val state = if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        context.packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
    }
}
