/*
 * Posts one high-priority notification with a custom layout, only on Vivo devices for signed-in
 * non-guest users, and at most once per 15-minute window. show builds the RemoteViews, and
 * scheduleShow attaches a one-time activity lifecycle listener and then waits one second on the
 * main looper before buildAndNotify runs. buildAndNotify checks eligibility and the stored
 * last-shown time, makes sure the channel exists, saves the new time, sends analytics events and
 * posts the notification. The Listener is told before posting and again from NotificationHelper's
 * check. State kept across calls is the PreferenceStore timestamp and the enabled and registered
 * flags.
 */
package com.elravo.flownotify

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.RomUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppFlags
import unnamed.NotificationHelper
import unnamed.PreferenceStore
import unnamed.AppUtils2
import unnamed.StringDecoder
import unnamed.UserSession

object FlowNotification {
    /**
     * Passed as the channel id to NotificationCompat.Builder. ensureChannel overwrites it on API
     * 26 and above, so older versions keep this initial value.
     */
    var channelName = StringDecoder.decrypt("")
    val channelId = StringDecoder.decrypt("")
    val extraKey = StringDecoder.decrypt("")
    val groupId = StringDecoder.decrypt("")
    /**
     * Preference key that holds the last time, in milliseconds, a notification was posted.
     */
    val timeKey = StringDecoder.decrypt("")
    val emptyText = StringDecoder.decrypt("")
    val emptyTitle = StringDecoder.decrypt("")
    val emptyTag = StringDecoder.decrypt("")
    /**
     * Ensures lifecycle callbacks are attached once per process. It is read and written only
     * inside the synchronized registerCallbacks.
     */
    var registered = false
    /**
     * Starts true and is set false by the lifecycle listener. Nothing in this object sets it back
     * to true.
     */
    private var enabled: Boolean = true

    @JvmStatic
    fun show(
        app: Application,
        @DrawableRes icon: Int,
        pendingIntent: PendingIntent?,
        callback: Listener?
    ) {
        // The views are built on the caller's thread, but posting happens later on the main
        // thread.
        scheduleShow(app, createRemoteViews(app), icon, pendingIntent, callback)
    }

    fun isVivoEligible(): Boolean {
        return enabled && RomUtils.isVivo() && !UserSession.isGuest() && !TextUtils.isEmpty(UserSession.getToken())
    }

    fun isRecentlyShown(): Boolean {
        val ls = PreferenceStore.getLong(timeKey)
        // If the last post was 10 minutes ago, diff is 600000, which is at most 900000, so this
        // returns true and blocks a post. At 20 minutes, diff is 1200000 and the result is false.
        val diff = System.currentTimeMillis() - ls
        val cf = StringDecoder.decrypt("") + diff + StringDecoder.decrypt("")
        return diff <= (15 * 60 * 1000)
    }

    fun createRemoteViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_default_flow_notify)
    }

    /**
     * Creates a group whose name equals its id, plus a high-importance channel in that group with
     * the default sound and an empty vibration pattern.
     */
    private fun createChannels(compat: NotificationManagerCompat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val group = NotificationChannelGroup(groupId, groupId)
            compat.createNotificationChannelGroup(group)
            val nc = NotificationChannel(channelId, StringDecoder.decrypt(""), NotificationManager.IMPORTANCE_HIGH)
            nc.group = groupId
            nc.setSound(
                Settings.System.DEFAULT_NOTIFICATION_URI,
                Notification.AUDIO_ATTRIBUTES_DEFAULT
            )
            nc.vibrationPattern = longArrayOf()
            compat.createNotificationChannel(nc)
        }
    }

    private fun ensureChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val compat = NotificationManagerCompat.from(context)
            val ch = compat.getNotificationChannel(channelId)
            // Channels are created only when missing, because an existing channel's settings
            // cannot be changed by recreating it.
            if (ch == null) {
                createChannels(compat)
            }
            // From here on the builder uses whatever channel id NotificationHelper reports as
            // active for channelId.
            channelName = with(NotificationHelper) { compat.getActiveChannelId(channelId) }
        }
    }

    private fun scheduleShow(
        context: Application,
        views: RemoteViews,
        icon: Int,
        pendingIntent: PendingIntent?,
        callback: Listener?,
    ) {
        // Registering before the delay lets an activity created during the one-second wait clear
        // enabled before buildAndNotify checks it.
        registerCallbacks(context)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            buildAndNotify(context, icon, pendingIntent, views, callback)
        }, 1000)
    }

    /**
     * Synchronized so that two threads calling show at once cannot both attach a listener.
     */
    @Synchronized
    private fun registerCallbacks(context: Application) {
        if (!registered) {
            registered = true
            registerLifecycleCallbacks(context)
        }
    }

    private fun registerLifecycleCallbacks(context: Application) {
        val packName = context.packageName
        val curProc = AppUtils2.getCurrentProcessName()
        // code could be called in other process
        if(packName == curProc) {
            context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    val intent = activity.intent
                    if(null != intent) {
                        if(StringDecoder.decrypt("") == intent.action) {
                            enabled = false
                        }
                    }
                }
                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivityPaused(activity: Activity) {

                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }
            })
        }
    }

    @SuppressLint("MissingPermission")
    private fun buildAndNotify(
        context: Application,
        icon: Int,
        pendingIntent: PendingIntent?,
        views: RemoteViews,
        callback: Listener?,
    )  {
        if(!AppFlags.isEnabled()) {
            StringDecoder.decrypt("")
        }
        // Both checks run at post time, after the delay, not when show was called.
        if(isVivoEligible() && !isRecentlyShown()) {
            ensureChannel(context)
            val extra = StringDecoder.decrypt("")
            val nc = NotificationCompat.Builder(context, channelName)
                .setSmallIcon(icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setTicker("")
                .setContentTitle("")
                .setAutoCancel(true)
                .setVibrate(longArrayOf())
                .setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI, 0)
                .setExtras(Bundle().apply {
                    putString(extraKey, extra)
                })
                .setGroup(groupId)
                .setShowWhen(false)
                .setContentIntent(pendingIntent)
            // On API 26 and above the layout goes through setCustomContentView. Older versions use
            // setContent.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nc.setCustomContentView(views)
            } else {
                nc.setContent(views)
            }
            // Group summary is set on every ROM except Xiaomi.
            if(!RomUtils.isXiaomi()) {
                nc.setGroupSummary(true)
            }
            // The fixed id means a new post replaces any earlier one still shown. The timestamp is
            // saved before notify, so the 15-minute window counts from this attempt even if
            // posting fails.
            val resultNum = 40
            /*update notification shown*/
            PreferenceStore.putLong(timeKey, System.currentTimeMillis())
            StringDecoder.decrypt("")
            trackEvent(StringDecoder.decrypt(""), "")
            // onPrepare runs on the main thread, since this method is posted to the main looper.
            callback?.onPrepare()
            NotificationManagerCompat.from(context).notify(resultNum, nc.build())
            // Receives the extra value and key stored in the notification's extras. The block
            // sends the second analytics event and calls onShow, and NotificationHelper decides
            // when it runs.
            with(NotificationHelper) { context.postNotificationCheck(extra, extraKey) {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")
                trackEvent(StringDecoder.decrypt(""), "")
                callback?.onShow()
            } }
        }
    }

    /**
     * Sends one SensorsData event whose JSON object has two properties. A JSONException is only
     * printed, and the event is dropped.
     */
    private fun trackEvent(group: String, message: String) {
        try {
            val obj = JSONObject()
            obj.put(StringDecoder.decrypt(""), group)
            obj.put(StringDecoder.decrypt(""), message)
            SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decrypt(""), obj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Neither method is called when eligibility or the 15-minute check fails.
     */
    interface Listener {
        /**
         * called just before the notification is posted
         */
        fun onPrepare()

        /**
         * called after show notification
         */
        fun onShow()
    }
}
