/*
 * Inspects posted notifications through NotificationManager, either directly or after a 500 ms
 * delay on AppExecutors2, and runs a caller action depending on what it finds. It also reports an
 * id through EventTracker3 and, on Vivo ROMs, swaps a blocked channel id for an enabled one.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.RomUtils

object NotificationHelper2 {

    // Runs the action when an active notification carries the given extra value, or when it cannot be checked
    @JvmStatic
    fun checkActiveNotification(
        manager: NotificationManager?,
        id: String,
        msg: String,
        action: () -> Unit
    ) {
        // Below API 23 the active-notification lookup is not used, so the action runs
        // unconditionally. Any exception during the lookup also runs it. A null manager yields
        // null, which is not equal to true, so the action is skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                val statusBarNotifications = manager?.activeNotifications
                if (statusBarNotifications?.any { it.notification.extras.getString(id, "") == msg } == true) {
                    action.invoke()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                action.invoke()
            }
        } else {
            action.invoke()
        }
    }

    fun checkNotificationDelayed(
        context: Context,
        cid: String,
        msg: String,
        action: () -> Unit
    ) {
        val manager = context.getSystemService(
            StringDecoder.decrypt("")
        ) as NotificationManager?
        AppExecutors2.runDelayed({
            checkActiveNotification(manager, msg, cid, action)
        }, 500L)
    }

    fun showNotification(id: String) {
        EventTracker3.track(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            id
        )
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun resolveChannelId(
        notificationManagerCompat: NotificationManagerCompat,
        channelId: String
    ): String {
        // Importance 0 is NotificationManager.IMPORTANCE_NONE, a blocked channel. A missing or
        // blocked channel falls back to the first enabled one, or to channelId itself if none
        // exists.
        if (!RomUtils.isVivo()) return channelId
        val channel = notificationManagerCompat.getNotificationChannel(channelId)
        if (channel != null && channel.importance > 0) {
            return channelId
        }
        return notificationManagerCompat.notificationChannels
            .firstOrNull { it.importance > 0 }
            ?.id ?: channelId
    }
}
