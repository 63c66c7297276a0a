/*
 * Runs a face swap from a template and a list of user image URLs, and publishes its progress as
 * LiveData, with ad checks around it. startSwap runs on an IO coroutine: it checks a daily
 * cooldown kept in preferences, and only when that has passed fetches a signed LTV record. It may
 * then end early with a status 3 state instead of swapping. Otherwise it sends a single or batch
 * swap request and passes the result to pollSwapResult, which posts each queried state.
 * Interstitial and banner ad handlers are kept in fields so onCleared can destroy them.
 */
package com.eltaria.aiface.vm

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.eltaria.aiface.bean.AIFaceRequestSwapResult
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.bean.LtvBean
import com.eltaria.aiface.bean.LtvRequestData
import com.eltaria.aiface.bean.SwapCompRequestData
import com.eltaria.aiface.repository.AIFaceRepository
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.common.base.services.IModuleSceneAdService
import com.xiang.yun.major.adcore.core.XYAdHandler

import java.util.Calendar

import unnamed.ApkChannelReader
import unnamed.AppConfig2
import unnamed.AdError3
import unnamed.AdLoader2
import unnamed.CommonUtils
import unnamed.DefaultAdListener
import unnamed.DispatcherHolder2
import unnamed.EventTracker4
import unnamed.PermissionWhitelist
import unnamed.PreferenceDelegate
import unnamed.ServiceManager
import unnamed.SignUtils
import unnamed.StringDecoder
import unnamed.TimeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FaceSwapViewModel : ViewModel() {
    companion object {
        val tag = StringDecoder.decrypt("")
        val prefix = StringDecoder.decrypt("")
    }

    private val repository = AIFaceRepository()

    /**
     * Written only from background coroutines, so every update goes through postValue; observers
     * read it through the read-only state below.
     */
    private val mutableState = MutableLiveData<AIFaceSwapState>()
    /**
     * Defaults to 0L, so the first cooldown check on a fresh install always passes, because 0 is
     * earlier than any start of day.
     */
    private var lastAdTimePref by PreferenceDelegate(StringDecoder.decrypt(""), 0L)
    private var interstitialHandler: XYAdHandler? = null
    private var bannerHandler: XYAdHandler? = null

    val state: LiveData<AIFaceSwapState> = mutableState

    /**
     * The cast below throws if the service lookup returns null or another type, so the ad service
     * must be registered before a swap starts.
     */
    private fun buildLtvRequest(context: Context): LtvRequestData {
        val timestamp = System.currentTimeMillis()
        val serviceBase = ServiceManager.getService(IModuleSceneAdService::class.java)
        val service = serviceBase as IModuleSceneAdService
        val ak: String = service.getAk().orEmpty()
        val pkn: String = CommonUtils.getPackageName(context)
        val prdId = AppConfig2.getInstance().config.prdId.orEmpty()
        val sk: String = service.getSk().orEmpty()
        // The signed text ends with the same timestamp that goes into LtvRequestData, so the sign
        // and the request carry one matching time value; null prdId or package parts become empty
        // text.
        val signNum =
            StringDecoder.decrypt("") + AppConfig2.getInstance().config.prdId.orEmpty() +
                    StringDecoder.decrypt("") + CommonUtils.getPackageName(context) +
                    StringDecoder.decrypt("") + timestamp
        val sign = SignUtils.sign(sk, signNum)
        return LtvRequestData(ak, pkn, prdId, sign, timestamp)
    }

    /**
     * 轮询生成结果
     * - 查询结果为空时，10000ms 后重新查询
     * - 否则先更新UI状态；status=1 时等待 queueStatus.waitTime 秒（缺省 1 秒）后继续轮询
     * - 其他状态停止轮询
     */
    private suspend fun pollSwapResult(request: AIFaceRequestSwapResult, accessToken: String) {
        val requestId = request.requestId

        val state = repository.requestSwapState(
            SwapCompRequestData(requestId=requestId, sourceType = accessToken)
        )
        if (state == null) {
            delay(10_000L)
            pollSwapResult(request,accessToken)
            return
        }
        mutableState.postValue(state)
        when (state.status) {
            1 -> {
                // Example: waitTime 3 gives a 3000 ms wait; a missing queueStatus or waitTime
                // falls back to 1, which gives 1000 ms.
                val delayTime = (state.queueStatus?.waitTime ?:1)*1000L
                delay(delayTime)
                // Each retry is a nested suspend call that only returns once a later query gives a
                // status other than 1.
                pollSwapResult(request,accessToken)
            }
            2 ,
            3-> {
                return
            }
            else-> {
                return
            }
        }

    }

    fun startSwap(
        context: Context,
        templateData: AIFaceTemplatePreview,
        userImgUrls: ArrayList<String>
    ) {

        // Runs on the IO dispatcher, which is why state changes use postValue; the job is
        // cancelled with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch(context = DispatcherHolder2.IO) {
            // Must run first, because it also stores the current time; a second swap on the same
            // day gets false and skips the LTV request.
            val cooldownOver = isAdCooldownOver()
            val ltvBean = if (cooldownOver) {
                repository.requestUserLtv(buildLtvRequest(context))
            } else {
                null
            }
            // When the ad case applies, no swap is sent: a status 3 state with a fixed error code
            // is posted and the coroutine returns.
            if (cooldownOver && shouldShowLtvAd(ltvBean, context)) {
                EventTracker4.trackEventWithPairs(
                    StringDecoder.decrypt(""),
                    Pair(StringDecoder.decrypt(""), StringDecoder.decrypt("")),
                    Pair(StringDecoder.decrypt(""), StringDecoder.decrypt("")),
                )

                mutableState.postValue(
                    AIFaceSwapState(
                        errorCode = StringDecoder.decrypt(""),
                        resultImgUrls = ArrayList(),
                        resultImgUrl = null,
                        queueStatus = null,
                        status = 3
                    )
                )
                return@launch
            }
            EventTracker4.trackEventWithPairs(
                StringDecoder.decrypt(""),
                Pair(StringDecoder.decrypt(""), StringDecoder.decrypt("")),
                Pair(StringDecoder.decrypt(""), StringDecoder.decrypt("")),
            )
            // Comparing with true means only a true result picks the batch path; any other result
            // sends a single-image swap.
            val useBatch = PermissionWhitelist.isContainWithAt(templateData.categoryId)
            val prompt_id = templateData.mainId.toString()
            // Assigned exactly once in each branch, so the token used for polling always matches
            // the one used for the swap request.
            val accessToken: String
            val request = if (useBatch == true) {
                accessToken = StringDecoder.decrypt("")
                repository.requestSwapBatch(
                    accessToken,
                    prompt_id,
                    userImgUrls
                )

            } else {
                accessToken = StringDecoder.decrypt("")
                // The single path reads only the first URL, so userImgUrls must not be empty here,
                // or this throws IndexOutOfBoundsException.
                repository.requestSwap(accessToken, prompt_id, userImgUrls[0])
            }

            // 请求成功则开始轮询
            if (request != null && request.success) {
                // 首次延迟1秒后开始轮询（等待队列）
                delay(1000L)
                pollSwapResult(request = request,accessToken = accessToken)
            } else {
                // 请求失败则直接更新UI状态
                val errorCode = if (request?.message == StringDecoder.decrypt("")) {
                    EventTracker4.trackEventWithPairs(
                        StringDecoder.decrypt(""),
                        Pair(StringDecoder.decrypt(""), StringDecoder.decrypt("")),
                        Pair(StringDecoder.decrypt(""), StringDecoder.decrypt("")),
                    )
                    StringDecoder.decrypt("")
                } else {
                    request?.code ?: ""
                }
                mutableState.postValue(
                    AIFaceSwapState(
                        errorCode = errorCode,
                        resultImgUrls = ArrayList(),
                        resultImgUrl = null,
                        queueStatus = null,
                        status = 3
                    )
                )
            }
        }
    }

    /**
     * 判断是否展示ltv广告
     */
    private fun shouldShowLtvAd(ltv: LtvBean?, context: Context): Boolean {
        // 校验是否是渠道包
        val isSkipChannel = StringDecoder.decrypt("") == ApkChannelReader.getChannel(context)
        // On a channel that matches the decoded value, the LTV ad case never applies, whatever the
        // revenue.
        if (isSkipChannel) {
            return false
        }
        // A missing LTV record counts as qualified; for example, dailyRevenue 0.05 returns true,
        // while 0.10 returns false.
        val isQualifiedUser = ltv == null || ltv.dailyRevenue < 0.10
        return isQualifiedUser
    }

    // 获取上次广告时间
    private fun getLastAdTime() = lastAdTimePref

    // 保存广告时间
    private fun saveLastAdTime(time: Long) {
        lastAdTimePref = time
    }

    // 检查冷却时间：上次时间早于今天零点则通过，并记录本次时间
    private fun isAdCooldownOver(): Boolean {
        val cal = Calendar.getInstance()
        // Example: if the last save was at 09:00 today, it is not earlier than today's start, so
        // the check fails until tomorrow.
        val isOk = getLastAdTime() < TimeUtils.getStartOfDayMillis(cal)
        saveLastAdTime(System.currentTimeMillis())
        return isOk
    }


    fun loadInterstitialAd(activity: Activity, function: (Boolean) -> Unit) {
        // The callback gets true only from onAdClosed, after onAdReady, onAdStart or onAdResumed
        // has set adShown; failure, session end and impression report false. A caller can
        // therefore be called more than once for one ad.
        interstitialHandler = AdLoader2.createHandler(activity, XYAdRequest(StringDecoder.decrypt("")), null, object : DefaultAdListener() {
            private var adShown = false
            override fun onAdFailed(s: String?) {
                function(false)
            }

            override fun onAdLoaded() {
                // Skips showing on an activity that is finishing or destroyed; in that case
                // nothing calls the callback from this listener.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    interstitialHandler?.show(activity)
                }
            }

            override fun onSessionEnd() {
                function(false)
            }
            override fun onAdReady() {
                super.onAdReady()
                adShown = true
            }

            override fun onAdImpression(adError: AdError3?) {
                function(false)
            }

            override fun onAdStart() {
                super.onAdStart()
                adShown = true
            }

            override fun onAdResumed() {
                super.onAdResumed()
                adShown = true
            }

            override fun onAdClosed() {
                function(adShown)
            }
        })
        interstitialHandler?.let {
            // Starts the load right after the handler is stored, so onAdLoaded can reach it
            // through interstitialHandler.
            AdLoader2.show(it)
        }
    }

    fun loadBannerAd(activity: Activity, bannerContainer: ViewGroup) {
        // The handler is kept only so onCleared can destroy it; a second call replaces the field
        // without destroying the earlier handler.
        bannerHandler = AdLoader2.loadAdInContainer(activity, StringDecoder.decrypt(""), bannerContainer)
    }

    /**
     * Both handlers are released here, because the ViewModel owns them and they are held nowhere
     * else in this class.
     */
    override fun onCleared() {
        super.onCleared()
        bannerHandler?.destroy()
        interstitialHandler?.destroy()
    }

}
