package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/** Turns on one of the app's components (a widget receiver) by class name. */
object PinComponentEnabler {
    @JvmStatic
    fun enable(context: Context, className: String) {
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, className),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
