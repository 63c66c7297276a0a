/*
 * Turns ShortcutParcel objects into launch intents and pending intents for one activity loaded by
 * class name, and turns incoming intents back into parcels while reporting the click. An outgoing
 * intent carries the whole parcel under PARCEL_EXTRA_KEY (buildParcelIntent) or its fields as
 * string extras (buildExtrasIntent). parseAndDispatch reads the parcel form first and falls back
 * to the string form. dispatchShortcutAction then picks a tracking call by the parcel's webViewRef
 * type. createShortcutPendingIntent wraps the parcel intent with a per-type request code.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.calvevan.major.business.shortcut.ShortcutManagerHelper
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

object ShortcutIntentHelper {

    /**
     * Key for the whole Parcelable parcel; trackShortcutClick also uses it as the key of the
     * parcel pair it reports.
     */
    @JvmField
    val PARCEL_EXTRA_KEY: String = StringDecoder.decrypt("")

    /**
     * These four keys are written by buildExtrasIntent and read by parseParcelFromExtras, so both
     * sides must keep using the same keys.
     */
    @JvmField
    val TYPE_EXTRA_KEY: String = StringDecoder.decrypt("")

    @JvmField
    val ID_EXTRA_KEY: String = StringDecoder.decrypt("")

    @JvmField
    val TITLE_EXTRA_KEY: String = StringDecoder.decrypt("")

    @JvmField
    val DESC_EXTRA_KEY: String = StringDecoder.decrypt("")

    /**
     * Both intent builders load this with Class.forName; if it cannot be loaded, they return null.
     */
    @JvmField
    val ACTIVITY_CLASS_NAME: String = StringDecoder.decrypt("")

    @JvmField
    val ACTION_KEY: String = StringDecoder.decrypt("")

    @JvmStatic
    fun parseAndDispatch(context: Context, intent: Intent?): ShortcutParcel? {
        // A null intent gives a null parcel here and in the fallback below.
        var parcel = intent?.getParcelableExtra<ShortcutParcel>(PARCEL_EXTRA_KEY)
        if (parcel == null) {
            parcel = parseParcelFromExtras(intent)
        }
        // This runs even when parcel is null; dispatchShortcutAction then returns at once.
        dispatchShortcutAction(context, intent, parcel)
        return parcel
    }

    /**
     * 从扩展字段解析出包裹对象
     */
    @JvmStatic
    fun parseParcelFromExtras(intent: Intent?): ShortcutParcel? {
        var res: ShortcutParcel? = null
        intent?.let {
            val type = it.getStringExtra(TYPE_EXTRA_KEY)
            val id = it.getStringExtra(ID_EXTRA_KEY)
            val title = it.getStringExtra(TITLE_EXTRA_KEY) ?: ""
            val desc = it.getStringExtra(DESC_EXTRA_KEY) ?: ""
            // Type and id are required, and if either is missing the result stays null; a missing
            // title or desc becomes an empty string instead.
            if (type == null || id == null) return@let
            // valueOf throws IllegalArgumentException for a name that is not a ShortcutType
            // constant, and nothing here catches it.
            res = ShortcutParcel(ShortcutType.valueOf(type), id, title, desc)
        }
        return res
    }

    /**
     * 点击统计
     */
    @JvmStatic
    fun trackShortcutClick(parcel: ShortcutParcel) {
        // The event name is bannerHostRef, or a fixed name when that is null or empty, since
        // TextUtils.isEmpty covers both.
        EventTracker2.track(
            if (TextUtils.isEmpty(parcel.bannerHostRef)) StringDecoder.decrypt("") else parcel.bannerHostRef,
            PARCEL_EXTRA_KEY to parcel,
        )
    }

    /**
     * 带扩展字段的意图对象
     */
    @JvmStatic
    fun buildExtrasIntent(context: Context, parcel: ShortcutParcel): Intent? {
        var intent: Intent? = null
        try {
            // A ClassNotFoundException is caught below, so the method returns null.
            val activityClass = Class.forName(ACTIVITY_CLASS_NAME)
            intent = Intent(context, activityClass).apply {
                action = StringDecoder.decrypt("")
                // NEW_TASK lets a non-activity context start the activity; CLEAR_TASK clears the
                // target task first, so the activity starts as its only one.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // This mirrors parseParcelFromExtras: webViewRef becomes the type, context the id,
                // bannerHostRef the title and destroyed the desc. The type is stored by enum name
                // so that valueOf can rebuild it.
                putExtra(TYPE_EXTRA_KEY, parcel.webViewRef.name)
                putExtra(ID_EXTRA_KEY, parcel.context)
                putExtra(TITLE_EXTRA_KEY, parcel.bannerHostRef)
                putExtra(DESC_EXTRA_KEY, parcel.destroyed)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return intent
    }

    /**
     * 根据不同的快捷图标点击后，需要做的不同动作
     */
    @JvmStatic
    fun dispatchShortcutAction(context: Context, intent: Intent?, parcel: ShortcutParcel?) {
        // A null parcel reports nothing.
        if (parcel == null) return
        // Types not listed fall to the empty else and report nothing.
        when (parcel.webViewRef) {
            ShortcutType.SHORTCUT_WIFI, ShortcutType.SHORTCUT_SCANNER -> {
                // Wifi and scanner shortcuts send the parcel's context field as the event value.
                SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""), parcel.context)
            }
            ShortcutType.NOTIFY_IMAGE -> {
                AnalyticsTracker.trackEvent(StringDecoder.decrypt(""), parcel.adSlotId.toString())
            }
            ShortcutType.NOTIFY_FLOW -> {
                AnalyticsTracker.trackEvent(StringDecoder.decrypt(""), "")
            }
            ShortcutType.SHORTCUT_RED_PACKET -> {
                SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            }
            // Every widget type in this group sends the same event, varying only by the parcel's
            // context passed as project.
            ShortcutType.WIDGET_GREEN_INFO, ShortcutType.WIDGET_SCANNER,
            ShortcutType.WIDGET_WIFI, ShortcutType.WIDGET_SCANNER_RED_PACKET,
            ShortcutType.WIDGET_TRAFFIC_RED_PACKET, ShortcutType.WIDGET_PACKET,
            ShortcutType.WIDGET_RISK, ShortcutType.WIDGET_WIFI_LINK,
            ShortcutType.WIDGET_WIFI_CONNECT, ShortcutType.WIDGET_CALL,
            ShortcutType.WIDGET_FACE_4X1, ShortcutType.WIDGET_CHANGE_AGE_4X1,
            ShortcutType.WIDGET_CALL_TIP_4X1 -> {
                // 微件点击上报
                EventTracker3.track(
                    ev = StringDecoder.decrypt(""),
                    eVal = StringDecoder.decrypt(""),
                    project = parcel.context,
                    grName = StringDecoder.decrypt(""),
                    modName = StringDecoder.decrypt(""),
                    modDesc = StringDecoder.decrypt(""),
                    ""
                )
            }
            // WIDGET_WAKE gets its own branch, with the same call shape as the widget group.
            ShortcutType.WIDGET_WAKE -> {
                EventTracker3.track(
                    ev = StringDecoder.decrypt(""),
                    eVal = StringDecoder.decrypt(""),
                    project = parcel.context,
                    grName = StringDecoder.decrypt(""),
                    modName = StringDecoder.decrypt(""),
                    modDesc = StringDecoder.decrypt(""),
                    ""
                )
            }
            ShortcutType.PIN_SHORT_WIFI -> {
                // This is the only branch that does more than track: it asks ShortcutManagerHelper
                // to pin a shortcut before reporting.
                ShortcutManagerHelper.pinShortcut(context, true)
                SensorsTrackUtils.trackEvent(mainValue = StringDecoder.decrypt(""),
                    eventId = StringDecoder.decrypt(""))
            }
            else -> {}
        }
    }

    /**
     *  点击事件待意图对象
     */
    @JvmStatic
    fun createShortcutPendingIntent(
        context: Context,
        parcel: ShortcutParcel,
    ): PendingIntent? {
        // If the activity class cannot be loaded, the intent is null and so is the result.
        val intent = buildParcelIntent(context, parcel)

        intent ?: return null
        // This is computed once so the hooks and getActivity get the same code. It throws for
        // types without a code, such as SHORTCUT_WIFI or WIDGET_WAKE.
        val requestCode = getRequestCode(parcel)

        // The analytics hooks are called before and after getActivity with the same arguments and
        // flags used to build the PendingIntent.
        PushAutoTrackHelper.hookIntentGetActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // With FLAG_UPDATE_CURRENT, an existing PendingIntent for this request code and activity
        // is kept but gets this parcel's extras.
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT,
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            pendingIntent,
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
        )
        return pendingIntent
    }

    /**
     * Each supported type maps to a fixed, distinct code, so PendingIntents for one activity class
     * do not replace each other's extras. For example, WIDGET_WIFI maps to 2009 and NOTIFY_IMAGE
     * to 1999; any other type throws IllegalArgumentException.
     */
    fun getRequestCode(parcel: ShortcutParcel): Int {
        return when (parcel.webViewRef) {
            ShortcutType.WIDGET_SCANNER -> 2003
            ShortcutType.NOTIFY_IMAGE -> 1999
            ShortcutType.WIDGET_WIFI -> 2009
            ShortcutType.WIDGET_SCANNER_RED_PACKET -> 2010
            ShortcutType.WIDGET_TRAFFIC_RED_PACKET -> 2011
            ShortcutType.WIDGET_WIFI_LINK -> 2012
            ShortcutType.WIDGET_GREEN_INFO -> 2014
            ShortcutType.WIDGET_PACKET -> 2015
            ShortcutType.WIDGET_RISK -> 2016
            ShortcutType.WIDGET_WIFI_CONNECT -> 2017
            ShortcutType.WIDGET_CALL -> 2018
            ShortcutType.WIDGET_FACE_4X1 -> 2019
            ShortcutType.WIDGET_CALL_TIP_4X1 -> 2020
            ShortcutType.WIDGET_CHANGE_AGE_4X1 -> 2021
            ShortcutType.NOTIFY_FLOW -> 2022
            else -> {
                throw IllegalArgumentException(StringDecoder.decrypt(""))
            }
        }
    }

    /**
     * 将桌面快捷ICON对象转为意图对象
     */
    @JvmStatic
    fun buildParcelIntent(context: Context, parcel: ShortcutParcel): Intent? {
        var intent: Intent? = null

        try {
            // 通过反射获取到对应页面的Class
            val activityClass = Class.forName(ACTIVITY_CLASS_NAME)
            intent = Intent(context, activityClass).apply {
                action = StringDecoder.decrypt("")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Unlike buildExtrasIntent, this stores the whole parcel as one extra, which
                // parseAndDispatch reads first.
                putExtra(PARCEL_EXTRA_KEY, parcel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return intent
    }
}

/** The helper's pending intent in the form the widgets call it: context.createShortcutPendingIntent(parcel). */
fun Context.createShortcutPendingIntent(parcel: ShortcutParcel): PendingIntent? =
    ShortcutIntentHelper.createShortcutPendingIntent(this, parcel)
