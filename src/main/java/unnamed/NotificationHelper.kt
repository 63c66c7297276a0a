/*
 * Helpers for system notifications. They check whether an active notification carries a given
 * extra, defer that check to the main thread, pick a channel id that is not blocked, and read or
 * open the app's notification settings. postNotificationCheck hands its manager to
 * invokeIfNotificationActive.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.RomUtils

object NotificationHelper {

    /**
     * 存在匹配的通知时执行回调；低版本系统或读取出错时也执行回调
     */
    @JvmStatic
    fun NotificationManager?.invokeIfNotificationActive(
        extraKey: String, extraValue: String, block: () -> Unit
    ) {
        // activeNotifications needs API 23, so on older systems the callback runs without any
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // A null manager skips the callback. Extras that lack the key read as "", so an
                // empty extraValue matches those notifications.
                this?.activeNotifications
                    ?.any { (it.notification.extras.getString(extraKey, "") == extraValue) }
                    ?.let { if (it) block() }
            } catch (e: Exception) {
                e.printStackTrace()
                block()
            }
        } else block()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * 延迟500毫秒后在主线程检查通知
     */
    fun Context.postNotificationCheck(extraValue: String, extraKey: String, block: () -> Unit) {
        val mgr = getSystemService(StringDecoder.decode("")) as NotificationManager?
        Handler(Looper.getMainLooper()).postDelayed({
            mgr.invokeIfNotificationActive(extraKey, extraValue, block)
        }, 500)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun NotificationManagerCompat.getActiveChannelId(defaultChannelId: String): String {
        // The channel is inspected only on Vivo ROMs; everywhere else the default id is returned
        // unchanged.
        if (!RomUtils.isVivo()) {
            repeat(10) { it + 1 }
            return defaultChannelId
        }

        // The default is kept while it exists and is not blocked. Otherwise the first enabled
        // channel in notificationChannels order is used, and if none is enabled the default comes
        // back.
        val ch = getNotificationChannel(defaultChannelId)
        if (ch != null && ch.importance > NotificationManagerCompat.IMPORTANCE_NONE) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return defaultChannelId
        }

        for (it in notificationChannels) {
            if (it.importance > NotificationManagerCompat.IMPORTANCE_NONE) {
                repeat(10) { it + 1 }
                return it.id
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return defaultChannelId
    }


    /** Whether the app may post notifications. */
    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Opens the system page of the app's notification settings. */
    @JvmStatic
    fun openSettings(context: Context) {
        val intent = android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
