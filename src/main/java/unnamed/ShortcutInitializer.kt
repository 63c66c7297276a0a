/*
 * Shows a flow notification with the launcher icon for the given application; tapping it fires a
 * pending intent built from a ShortcutParcel of type NOTIFY_FLOW.
 */
package unnamed

import android.app.Application
import com.calvevan.major.business.R
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.elravo.flownotify.FlowNotification
import unnamed.ShortcutIntentHelper.createShortcutPendingIntent
import kotlin.jvm.JvmStatic

object ShortcutInitializer {

    @JvmStatic
    fun initShortcut(application: Application) {
        FlowNotification.show(
            application,
            R.mipmap.ic_launcher,
            createShortcutPendingIntent(
                application,
                ShortcutParcel(
                    ShortcutType.NOTIFY_FLOW,
                    "",
                    StringDecoder.decrypt(""),
                    ""
                )
            ),
            null
        )
    }


}
