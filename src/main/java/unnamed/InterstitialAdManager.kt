/*
 * Decides whether to load an interstitial ad and records what happened. loadAd checks a condition,
 * a stored enabled flag and whether the stored timestamp falls today, then either loads the ad and
 * tracks it, only tracks it, or records an error code. The flag and the timestamp live in
 * PrefStore through the companion, so they outlast any one instance, while needsLoad belongs to
 * each instance.
 */
package unnamed

import com.blankj.utilcode.util.ActivityUtils
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.util.Calendar

/**
 * 插屏广告管理
 */
class InterstitialAdManager {

    /**
     * Cleared at the end of every loadAd call, so only the first call on an instance can start a
     * load.
     */
    private var needsLoad: Boolean = true
    private var adHandler: XYAdHandler? = null

    fun markShown() {
        EventTracker2.track(StringDecoder.decrypt(""))
    }

    /**
     * 插屏广告展示失败记录
     */
    fun saveErrorCode(code: Int) {
        EventTracker2.trackWithExtra(StringDecoder.decrypt(""), StringDecoder.decrypt("") to  code)
    }


    fun loadAd() {
        // The whole check-and-record block runs only when isNameMissing() is true; otherwise the
        // call just clears needsLoad.
        if (isNameMissing()) {
            if (isEnabled()) {
                // Code 4 is recorded when the timestamp already falls today, and code 3 below when
                // the enabled flag is off.
                if (isShownToday()) {
                    saveErrorCode(4)
                } else if (needsLoad) {
                    StringDecoder.decrypt("")
                    StringDecoder.decrypt("")
                    markShown()
                    adHandler = AdLoader2.loadAd(ActivityUtils.getTopActivity(), StringDecoder.decrypt(""),
                        object : AdLoader2.AdListener() {

                            override fun onAdClosed() {
                            }

                            override fun onAdFailed(msg: String?) {
                            }

                            override fun onAdImpression(error: AdError3?) {
                            }

                        })
                } else {
                    markShown()
                }
            } else {
                saveErrorCode(3)
            }
            // Stamps the current time after every branch, so a later call on the same day, even
            // from a new instance, takes the code 4 path.
            saveTimestamp()
        }
        needsLoad = false
    }

    // 上次记录的时间是否不早于今天零点
    fun isShownToday(): Boolean {
        // Example: with nothing stored, the timestamp defaults to 0, which is before any start of
        // day, so this returns false.
        return getTimestamp() >= CommonUtils.getStartOfDayMillis(Calendar.getInstance())
    }

    companion object {
        fun codeToMessage(code: Int) :String{
            return when(code){
                1-> StringDecoder.decrypt("")
                2-> StringDecoder.decrypt("")
                // Codes 3 and 4 share one message; any other code, 0 included, gives the empty
                // result of the else branch.
                3,4-> StringDecoder.decrypt("")
                else->""
            }
        }

        /** The entrance's name for the statistics, under the names the pages call [codeToMessage]. */
        fun adKeyFor(code: Int) = codeToMessage(code)

        fun adTypeFor(code: Int) = codeToMessage(code)

        fun describe(code: Int) = codeToMessage(code)

        fun saveTimestamp() {
            PrefStore.putLong(StringDecoder.decrypt(""), System.currentTimeMillis())
        }

        fun getTimestamp(): Long {
            return PrefStore.getLong(StringDecoder.decrypt(""), 0L)
        }

        fun isEnabled(): Boolean {
            // Defaults to false, so loadAd records code 3 until enable() has stored true.
            return PrefStore.getBoolean(StringDecoder.decrypt(""), false)
        }

        fun enable() {
            PrefStore.putBoolean(StringDecoder.decrypt(""), true)
        }
    }
}
