/*
 * Decides whether to launch a top-of-screen push page from a cached push list, and launches it. A
 * 20-second RxJava interval calls start, which checks the user session and then calls tryShowPush.
 * tryShowPush reads the list stored by requestPushList and puts the first push that is inside its
 * time window into currentPush. It then applies a per-push daily quota and a daily cap before
 * showNotification builds and fires the intent. refreshIfStale limits list fetches to one per 15
 * minutes. currentPush, payload and timerDisposable are shared mutable state on this singleton,
 * and currentPush must be set by findActivePush before hasRemainingShowTimes or showNotification
 * read it.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.module.notify.NotifyTopPushActivity
import com.calvevan.major.module.notify.PushBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 顶部推送消息管理器
 */
object PushNotifyManager {

    /**
     * Set only by findActivePush when a push matches. It is not cleared when nothing matches, so
     * it keeps the last match.
     */
    var currentPush: PushBean? = null
    /**
     * Added to the launch intent as an extra only when non-null.
     */
    var payload: ByteArray? = null
    /**
     * Handle of the running interval. startTimer cancels any earlier one first, so at most one
     * timer ticks at a time.
     */
    var timerDisposable: Disposable? = null
    val showCountKey = StringDecoder.decrypt("")
    val lastShowTimeKey = StringDecoder.decrypt("")

    fun cancelTimer() {
        timerDisposable?.let {
            it.dispose()
        }
        timerDisposable = null
    }

    @Synchronized
    fun canShow(): Boolean {
        // A zero default means a fresh install counts as never shown, so lastShowTime falls before
        // today and the count resets.
        val lastShowTime = PrefStore.getLong(lastShowTimeKey, 0L)
        var showCount = PrefStore.getInt(showCountKey, 0)
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastShowTime

        // 检查是否跨天
        val now = Calendar.getInstance()
        val todayStart = CommonUtils.getStartOfDayMillis(now)

        // Any last show before local midnight resets the daily count. For example, a show at 23:50
        // yesterday gives showCount 0 today.
        if (lastShowTime < todayStart) {
            // 已经是新的一天，重置计数
            PrefStore.putInt(showCountKey, 0)
            showCount = 0
        }

        StringDecoder.decrypt("")
        val fromPage = StringDecoder.decrypt("") + lastShowTime +
                StringDecoder.decrypt("") + showCount +
                StringDecoder.decrypt("") + timeDiff
        // 距上次展示不足30分钟且处于锁屏时不展示
        if (timeDiff < 1800000L && ScreenUtils.isScreenLock()) {
            return false
        }
        // 检查显示次数是否超过限制（单日最多)
        if (showCount < 10) {
            PrefStore.putLong(lastShowTimeKey, System.currentTimeMillis())
            PrefStore.putInt(showCountKey, showCount + 1)
            return true
        }
        return false
    }

    fun refreshIfStale() {
        val lastFetchMs = PrefStore.getLastFetchTime(StringDecoder.decrypt(""))
        val now = System.currentTimeMillis()
        // 900000 ms is 15 minutes. A zero last-fetch time makes the first call always request.
        val staleMs = now - lastFetchMs
        // 距上次拉取超过15分钟才重新请求
        if (staleMs >= 900000L) {
            StringDecoder.decrypt("")
            StringDecoder.decrypt("")
            // The fetch time is stored before the request is sent, so a failed request still waits
            // 15 minutes before the next try.
            PrefStore.putLong(StringDecoder.decrypt(""), System.currentTimeMillis())
            requestPushList()
        } else {
            StringDecoder.decrypt("")
            StringDecoder.decrypt("")
        }
    }

    // 发送顶部通知
    fun showNotification() {
        StringDecoder.decrypt("")
        StringDecoder.decrypt("")
        EventTracker3.track(StringDecoder.decrypt(""),
            StringDecoder.decrypt(""), currentPush?.id.toString(),
            StringDecoder.decrypt(""), StringDecoder.decrypt(""))

        // All extras read currentPush through safe calls; if it is null, id.toString() gives the
        // text "null".
        val intent = NotifyTopPushActivity.createIntent(com.blankj.utilcode.util.Utils.getApp())?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(StringDecoder.decrypt(""), currentPush?.id.toString())
            putExtra(StringDecoder.decrypt(""), currentPush?.jumpConfig)
            putExtra(StringDecoder.decrypt(""), currentPush?.imageUrl)
        }

        payload?.let {
            intent?.putExtra(StringDecoder.decrypt(""), it)
        }

        // Skipped entirely if createIntent returned null.
        intent?.applyFlag()
    }

    fun requestPushList() {
        val url = RequestPayloadBuilder.buildUrl(StringDecoder.decrypt(""))
        ApiClient.get(url)
            .enqueue(object : IResponse<ArrayList<PushBean>> {
                override fun onSuccess(response: ArrayList<PushBean>) {
                    // Only a list that passes validation replaces the cached JSON; otherwise the
                    // previous cache stays in use.
                    if (PushListValidator.validate(response)) {
                        PrefStore.putString(StringDecoder.decrypt(""),
                            JSON.toJSONString(response))
                    } else {
                        StringDecoder.decrypt("")
                        StringDecoder.decrypt("")
                    }
                }

                // A failure leaves the cached list untouched.
                override fun onFailure(code: String?, msg: String) {
                    StringDecoder.decrypt("")
                    val message = StringDecoder.decrypt("") + code + StringDecoder.decrypt("") + msg
                }
            })
    }

    fun startTimer() {
        cancelTimer()
        StringDecoder.decrypt("")
        StringDecoder.decrypt("")
        // 每20秒检查一次是否需要展示
        timerDisposable = Observable.interval(20L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTimerTick(it) }
    }

    private fun onTimerTick(tick: Long) {
        StringDecoder.decrypt("")
        StringDecoder.decrypt("")
        start()
    }

    fun findActivePush(pushList: ArrayList<PushBean>): Boolean {
        // The first match wins, so list order sets priority.
        for (push in pushList) {
            // A push missing either time, or whose times lack the expected separator, is skipped
            // instead of being parsed.
            if (TextUtils.isEmpty(push.startTime) ||
                TextUtils.isEmpty(push.endTime) ||
                !push.startTime.contains(StringDecoder.decrypt("")) ||
                !push.endTime.contains(StringDecoder.decrypt(""))) {
                continue
            }
            val startTime = push.startTime
            val endTime = push.endTime
            if (TextUtils.isEmpty(push.type) || push.type != StringDecoder.decrypt("")) {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")
                continue
            }
            // Both times are trimmed before the range check.
            if (DateUtils2.isInTimeRange(startTime.trim(), endTime.trim())) {
                currentPush = push
                return true
            }
        }
        return false
    }

    fun tryShowPush() {
        if (RootDetector.isSupported(com.blankj.utilcode.util.Utils.getApp())) {
            StringDecoder.decrypt("")
            StringDecoder.decrypt("")
            return
        }
        if (!AppFlags.isEnabled()) {
            StringDecoder.decrypt("")
            StringDecoder.decrypt("")
            return
        }
        val json = PrefStore.getString(StringDecoder.decrypt(""))
        if (TextUtils.isEmpty(json)) {
            StringDecoder.decrypt("")
            StringDecoder.decrypt("")
            return
        }

        // A cache that is not a valid JSON array would throw here rather than return early.
        val pushList = JSON.parseArray(json, PushBean::class.java) as ArrayList<PushBean>

        if (!findActivePush(pushList)) {
            StringDecoder.decrypt("")
            StringDecoder.decrypt("")
            return
        }

        // 检查显示次数是否超过最大限制
        if (!hasRemainingShowTimes()) {
            StringDecoder.decrypt("")
            StringDecoder.decrypt("")
            return
        }
        if (!canShow()) {
            StringDecoder.decrypt("")
            StringDecoder.decrypt("")
            return
        }
        StringDecoder.decrypt("")
        StringDecoder.decrypt("")
        showNotification()
    }
    fun start() {
        // Returns when the user is logged in or the token is empty, so it proceeds only when not
        // logged in and a token is present.
        if (UserSession.isLoggedIn() || TextUtils.isEmpty(UserSession.getToken())) {
            StringDecoder.decrypt("")
            StringDecoder.decrypt("")
            return
        }
        tryShowPush()
    }

    fun hasRemainingShowTimes(): Boolean {
        if (currentPush == null) {
            return false
        }
        val dayStr = DateUtils2.formatNow()
        // The key joins the formatted current date and the push id, so usage is counted per push
        // per day.
        val pushId = dayStr + currentPush?.id
        // This method only reads the count and never changes it.
        val usedTime = PrefStore.getInt(pushId, 0)

        StringDecoder.decrypt("")
        val message = StringDecoder.decrypt("") + currentPush?.id +
                StringDecoder.decrypt("") + usedTime +
                StringDecoder.decrypt("") + currentPush?.showTimes

        // With showTimes 3, a usedTime of 2 gives true and a usedTime of 3 gives false.
        return usedTime < currentPush?.showTimes!!
    }
}
