/*
 * Wraps an XYAdHandler for one placement, forwarding its ad callbacks to a replaceable
 * FaceCallback and adding extra behaviour for reward-video ads while AppLaunchReporter is enabled.
 * A boolean in prefStore links the callbacks: onAdLoaded sets it to false, onPlayProgress sets it
 * to true, and onAdClosed reads it for a device report. When a reward video pauses, a
 * ShakeListener is registered for sensor events and a stored show count is increased; when it
 * closes, the listener is unregistered. canShowAd compares that count with a stored limit and
 * flags, and loadAd and tryShowAd use it to block a tagged placement and report the block through
 * saveAdState.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import com.xiang.yun.major.adcore.global.AdSourceType
import org.json.JSONException
import org.json.JSONObject

open class RewardVideoAd2 @JvmOverloads constructor(@JvmField var context: Context, request: XYAdRequest, uiContainer: AdContainer? = null, callback: FaceCallback? = null) : VideoProgressListener {
    /**
     * Taken from the request at construction and passed to AppLaunchReporter.containsTag in loadAd
     * and tryShowAd to decide whether the show gate applies.
     */
    @JvmField
    var placementId: String? = null

    @JvmField
    var adHandler: XYAdHandler? = null

    /**
     * Read again on every forwarded callback, so a listener set later through setAdListener
     * receives all callbacks that come after the change.
     */
    @JvmField
    var adListener: FaceCallback? = null

    /**
     * Holds the playback flag shared by onAdLoaded, onPlayProgress and onAdClosed; it must be
     * assigned before adHandler is built, because the handler's callbacks dereference it with !!.
     */
    @JvmField
    var prefStore: PrefsStore? = null

    //摇一摇的监听器对象
    @JvmField
    var shakeListener: ShakeListener? = null

    /**
     * 激励视频广告类 构造函数
     *
     * @param context     上下文对象
     * @param request     广告请求
     * @param uiContainer 广告容器
     * @param callback    广告回调监听
     */
    init {
        placementId = request.getPlacementId()
        //初始化保存数据的保存器
        prefStore = PrefsStore(this.context, StringDecoder.decrypt(""))
        //初始化摇一摇的监听器
        shakeListener = ShakeListener.create(this.context, this)
        adListener = callback
        // The anonymous listener reads adHandler, shakeListener and prefStore from this object
        // when each callback fires, not when it is created, so they must still be set at that
        // time.
        adHandler = XYAdHandler(this.context, request, uiContainer, object : DefaultAdListener() {
            override fun onAdClicked() {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")
                adListener?.onAdClicked()
            }

            override fun onAdClosed() {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")
                //激励视频关闭时注销传感器监听并上报
                if (adHandler != null) {
                    if (AppLaunchReporter.isEnabled()) {
                        val adInfo2 = adHandler!!.getCurrentAdInfo()
                        if (adInfo2 != null && adInfo2.sourceType === AdSourceType.REWARD_VIDEO) {
                            val shake = shakeListener!!
                            val manager = shake.sensorManager
                            if (manager != null) {
                                manager.unregisterListener(shake)
                                // Clearing the reference makes the next reward-video pause fetch a
                                // fresh SensorManager instead of reusing one whose listener was
                                // removed.
                                shake.sensorManager = null
                            }
                            // True only if onPlayProgress fired after the last onAdLoaded, because
                            // onAdLoaded writes false under the same key.
                            val isPlayingToShowCount = prefStore!!.getBoolean(StringDecoder.decrypt(""), false)
                            StringDecoder.decrypt("") + isPlayingToShowCount
                            StringDecoder.decrypt("")
                            val deviceReporter = DeviceReporter(context)
                            deviceReporter.reportDeviceInfo(false, null, false, isPlayingToShowCount, false, true, null, null)
                        }
                    } else {
                        StringDecoder.decrypt("")
                        StringDecoder.decrypt("")
                    }
                } else {
                    StringDecoder.decrypt("")
                    StringDecoder.decrypt("")
                }
                //广告被关闭回调
                adListener?.onAdClosed()
            }

            override fun onAdFailed(reson: String?) {
                //广告展示失败回调
                StringDecoder.decrypt("") + reson
                StringDecoder.decrypt("")
                adListener?.onAdFailed(reson)
            }

            override fun onAdLoaded() {
                //广告被加载回调
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")
                // Resets the played flag for the newly loaded ad, so a close without any progress
                // callback reports false.
                prefStore!!.putBoolean(StringDecoder.decrypt(""), false)
                adListener?.onAdLoaded()
            }

            override fun onSkippedVideo() {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")
                adListener?.onSkippedVideo()
            }

            override fun onAdReady() {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")
                adListener?.onAdReady()
            }

            override fun onAdImpression(adError3: AdError3?) {
                if (adError3 != null) {
                    StringDecoder.decrypt("") + adError3.message
                } else {
                    StringDecoder.decrypt("")
                }
                StringDecoder.decrypt("")
                adListener?.onAdImpression(adError3)
            }

            override fun onSessionEnd() {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")
                adListener?.onSessionEnd()
            }

            override fun onAdPaused() {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")
                if (adHandler != null) {
                    if (AppLaunchReporter.isEnabled()) {
                        val adInfo2 = adHandler!!.getCurrentAdInfo()
                        // The extra pause handling applies only to reward-video ads; other ad
                        // types just forward onAdPaused.
                        if (adInfo2 != null && adInfo2.sourceType === AdSourceType.REWARD_VIDEO) {
                            //开启摇一摇的监听
                            val shake = shakeListener!!
                            val reference = shake.contextRef
                            if (reference?.get() != null) {
                                // Gets the SensorManager lazily through the listener's weak
                                // context reference, and only while that context is still alive;
                                // if the service lookup returns null, a NullPointerException is
                                // thrown out of the callback.
                                if (shake.sensorManager == null) {
                                    val systemService = shake.contextRef!!.get()!!
                                            .getSystemService(StringDecoder.decrypt(""))
                                            ?: throw NullPointerException(StringDecoder.decrypt(""))
                                    shake.sensorManager = systemService as SensorManager
                                }
                                val manager = shake.sensorManager!!
                                // 传感器类型 4，采样频率 3
                                manager.registerListener(shake, shake.sensorManager!!.getDefaultSensor(4), 3)
                            }
                            // The report and the count increment below run even when the context
                            // reference has been cleared and no sensor listener was registered.
                            val a = AdReporter(context)
                            a.report(false)
                            //展示次数+1
                            val provideSp = PrefsStore(context, StringDecoder.decrypt(""))
                            // Read-increment-write on the counter keyed by
                            // AppLaunchReporter.getTimestamp(); for example, a stored 2 becomes 3.
                            // canShowAd and saveAdState read the same key.
                            val lastAdCardParamsKey = provideSp.getInt(AppLaunchReporter.getTimestamp())
                            val countKey = AppLaunchReporter.getTimestamp()
                            val newCount = lastAdCardParamsKey + 1
                            provideSp.putInt(countKey, newCount)
                            StringDecoder.decrypt("") + newCount
                        } else {
                            StringDecoder.decrypt("")
                        }
                    } else {
                        StringDecoder.decrypt("")
                    }
                } else {
                    StringDecoder.decrypt("")
                }
                StringDecoder.decrypt("")
                adListener?.onAdPaused()
            }

            override fun onAdResumed() {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")
                adListener?.onAdResumed()
            }

            override fun onRewardEarned(rewardInfo: AdErrorInfo?) {
                adListener?.onRewardEarned(rewardInfo)
            }

            override fun onAdStart() {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")
                adListener?.onAdStart()
            }
        })
    }

    /**
     * Replaces the target of all forwarded callbacks; passing null silences them, because each
     * forward uses a safe call.
     */
    open fun setAdListener(listener: FaceCallback?) {
        adListener = listener
    }

    /**
     * 是否可以展示广告
     *
     * @return 广告是否可以展示的标识位
     */
    fun canShowAd(): Boolean {
        // Reads a fresh store on each call, so limits or flags written elsewhere are seen at once.
        val prefStore = PrefsStore(context, StringDecoder.decrypt(""))
        val showLimit = prefStore.getInt(StringDecoder.decrypt(""))
        val shownCount = prefStore.getInt(AppLaunchReporter.getTimestamp())
        val isSilenceKey = prefStore.isFlagSet(StringDecoder.decrypt(""))
        val isSilenceCountKey = prefStore.isFlagSet(StringDecoder.decrypt(""))
        var isShow = false
        // The first flag blocks outright; if it is clear, the second flag allows without checking
        // the count.
        if (!isSilenceKey) {
            if (isSilenceCountKey) {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")
                isShow = true
            } else {
                StringDecoder.decrypt("")
                // A limit of zero or less means no cap. Otherwise, with a limit of 3, a shown
                // count of 2 allows and a shown count of 3 blocks.
                if (showLimit <= 0) {
                    StringDecoder.decrypt("")
                    isShow = true
                } else {
                    //已展示次数未达到上限时放行
                    if (shownCount < showLimit) {
                        StringDecoder.decrypt("")
                        isShow = true
                    } else {
                        StringDecoder.decrypt("")
                        isShow = false
                    }
                }
            }
        } else {
            StringDecoder.decrypt("")
            StringDecoder.decrypt("")
            isShow = false
        }
        return isShow
    }

    /**
     * Has the same gating as loadAd, but fills through loadPushCacheSafe instead of load.
     */
    open fun tryShowAd() {
        if (context == null || adHandler == null) {
            return
        }
        // With the reporter disabled, the placement tag and canShowAd are skipped and loading goes
        // ahead directly.
        if (!AppLaunchReporter.isEnabled()) {
            adHandler!!.loadPushCacheSafe()
            return
        }
        val canAd = canShowAd()
        val hasDy = AppLaunchReporter.containsTag(placementId)
        StringDecoder.decrypt("") + hasDy
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + canAd
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + placementId
        StringDecoder.decrypt("")
        // A block happens only when the placement is tagged and canShowAd is false; an untagged
        // placement loads whatever the count.
        if (hasDy && !canAd) {
            val listener = adListener
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decrypt(""))
                // Runs only when a listener is present, so with no listener a blocked request does
                // nothing: no failure callback and no report.
                saveAdState()
            }
        } else {
            adHandler!!.loadPushCacheSafe()
        }
    }

    open fun loadAd() {
        if (context == null || adHandler == null) {
            return
        }
        if (!AppLaunchReporter.isEnabled()) {
            adHandler!!.load()
            return
        }
        val bAvoidAd = canShowAd()

        val hasTag = AppLaunchReporter.containsTag(placementId)
        StringDecoder.decrypt("") + hasTag
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + bAvoidAd
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + placementId
        StringDecoder.decrypt("")
        if (AppLaunchReporter.containsTag(placementId) && !bAvoidAd) {
            val listener = adListener
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decrypt(""))
                saveAdState()
            }
        } else {
            adHandler!!.load()
        }
    }

    /**
     * Passes activity and volume straight to the handler; the default volume of -1 is forwarded
     * unchanged, and nothing happens if adHandler is null.
     */
    @JvmOverloads
    open fun showAd(activity: Activity, volume: Int = -1) {
        adHandler?.show(activity, volume)
    }

    open fun trackAd() {
        adHandler?.trackMGet()
    }

    /**
     * 询问当前广告是否已经就绪
     *
     * @return 当前广告是否就绪状态标识
     */
    open val adReady: Boolean
        get() = adHandler?.isReady() ?: false

    /**
     * 获取当前广告低层的真正数据
     *
     * @return 真正广告数据
     */
    open fun getAdInfo(): AdInfo2? {
        val handler = adHandler
        // Returns null when there is no handler or no loader has succeeded yet.
        return if (handler != null && handler.getSucceedLoader() != null) {
            adHandler!!.getSucceedLoader()!!.getLoaderAdInfo()
        } else null
    }

    /**
     * 销毁当前广告
     */
    open fun destroyAd() {
        adHandler?.destroy()
    }

    /**
     * 暂停广告
     */
    open fun pauseAd() {
        adHandler?.pause()
    }

    override fun onPlayProgress(progress: Int, duration: Int, playerVolume: Int) {
        String.format(StringDecoder.decrypt(""), progress, duration, playerVolume)
        StringDecoder.decrypt("")
        // Marks that playback progress was seen for the current ad; the flag stays true until the
        // next onAdLoaded.
        prefStore!!.putBoolean(StringDecoder.decrypt(""), true)
    }

    /**
     * 组装广告上报数据并发送
     */
    fun saveAdState() {
        // Builds a report from AppLaunchReporter.getReportParams: six fields are copied, with
        // missing ones defaulting to an empty string, 0 or false, and the stored show count is
        // added before it is sent through AppBootstrap.sendLog.
        var mergeReportModel: JSONObject? = null
        try {
            val prefStore = PrefsStore(context, StringDecoder.decrypt(""))
            val infoFlowReportData = AppLaunchReporter.getReportParams(context)
            //解析模型
            val reportModel = JSONObject(infoFlowReportData)
            // optString, optInt and optBoolean do not throw on absent keys, so a JSONException
            // here can only come from the JSONObject constructor or from put.
            val lbsState = reportModel.optString(StringDecoder.decrypt(""), "")
            val poiName = reportModel.optString(StringDecoder.decrypt(""), "")
            val lbsTime = reportModel.optInt(StringDecoder.decrypt(""), 0)
            val isRecent = reportModel.optBoolean(StringDecoder.decrypt(""), false)
            val isShared = reportModel.optBoolean(StringDecoder.decrypt(""), false)
            val adIsSource = reportModel.optInt(StringDecoder.decrypt(""), 0)
            // The same counter that onAdPaused increments and canShowAd checks against the limit.
            val isFirstAdShowCountKey = prefStore.getInt(AppLaunchReporter.getTimestamp())
            mergeReportModel = JSONObject()
            mergeReportModel.put(StringDecoder.decrypt(""), lbsState)
            mergeReportModel.put(StringDecoder.decrypt(""), poiName)
            mergeReportModel.put(StringDecoder.decrypt(""), lbsTime)
            mergeReportModel.put(StringDecoder.decrypt(""), isRecent)
            mergeReportModel.put(StringDecoder.decrypt(""), isShared)
            mergeReportModel.put(StringDecoder.decrypt(""), adIsSource)
            mergeReportModel.put(StringDecoder.decrypt(""), isFirstAdShowCountKey)
            AppBootstrap.sendLog(StringDecoder.decrypt(""), mergeReportModel)
        } catch (e: JSONException) {
            // If parsing or building fails, the exception is printed and nothing is sent, because
            // sendLog is the last statement in the try block.
            e.printStackTrace()
            return
        }
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + mergeReportModel
    }
}
