/*
 * Runs one face-swap job for a single template. It shows the template image and a loading
 * animation, starts the swap through the view model, and reacts to each state the view model
 * publishes. A status of 2 tracks the first result image and closes the screen. A status of 3
 * shows an error panel whose button either exits or retries. While a result is awaited, a
 * countdown timer moves the progress bar up one step at a time; the timer is cancelled on success
 * and in onDestroy. The close button, the back key and the error exit all track the exit and post
 * an event through trackSwapEvent before finishing.
 */
package com.eltaria.aiface.activity

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.widget.Toast

import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.ActivityFaceSwapBinding
import com.eltaria.aiface.vm.FaceSwapViewModel

import kotlin.jvm.JvmField

import unnamed.EventBus2
import unnamed.EventTracker2
import unnamed.EventTracker4
import unnamed.ExperimentFlags
import unnamed.InterstitialAdManager
import unnamed.SensorsTrackUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.TemplateMapper
import unnamed.hide
import unnamed.show

@Route(path = "/aiface/FaceSwapActivity")
class FaceSwapActivity : AbstractActivity<ActivityFaceSwapBinding>() {

    @Autowired
    @JvmField
    var fromPage: String = ""

    @Autowired
    @JvmField
    var imagePaths: ArrayList<String>? = null

    @Autowired
    @JvmField
    var template: AIFaceTemplatePreview? = null

    /**
     * A swapMode of 1 makes startSwap use imagePaths when there are any. Any other value sends
     * only fromPage. The value also selects the ad type passed to every trackEvent call.
     */
    @Autowired
    @JvmField
    var swapMode: Int = 1

    private val viewModel: FaceSwapViewModel by viewModels()

    /**
     * Set by the first state from the view model. Until then onBackPressed ignores the key, so
     * back does nothing while the swap is running.
     */
    private var resultReady: Boolean = false

    private var progressTimer: CountDownTimer? = null

    /**
     * Kept across timers and never reset when startProgressTimer creates a new one.
     */
    private var progress = 0

    override fun inflateBinding(inflater: LayoutInflater): ActivityFaceSwapBinding {
        return ActivityFaceSwapBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarUtils.setStatusBarTransparent(this, true)

        context.ivClose.setOnClickListener {
            val adType = InterstitialAdManager.adTypeFor(swapMode)
            SensorsTrackUtils.trackEvent(
                StringDecoder.decrypt(""),
                template?.templateName ?: "",
                StringDecoder.decrypt(""),
                adType
            )
            trackSwapEvent()
            finish()
        }

        Glide
            .with(this)
            .load(template?.templateLink)
            .placeholder(R.drawable.icon_template_item_loading)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(context.ivTemplate)

        context.lottieLoading.apply {
            setAnimationFromUrl(StringDecoder.decrypt(""))
            playAnimation()
        }
    }

    override fun initData() {
        // Every emitted state hides the progress bar and the close button and restarts the
        // progress timer before its status is checked. Status values other than 2 and 3 leave the
        // screen in that state.
        viewModel.state.observe(this) { state ->
            resultReady = true
            context.progressBar.hide()
            context.ivClose.hide()
            startProgressTimer()
            when (state.status) {
                2 -> {
                    // With no template, the observer returns here, before the timer is cancelled
                    // or the screen is finished.
                    val template = this.template ?: return@observe Unit
                    cancelTimer()
                    context.progressBar.progress = 100
                    // Only the first entry of picComps is tracked, so an empty non-null list would
                    // fail at comps[0].
                    state.picComps
                        ?.let { comps ->
                            EventTracker2.track(
                                StringDecoder.decrypt(""),
                                StringDecoder.decrypt("") to TemplateMapper.withTemplateLink(
                                    template,
                                    comps[0].url
                                ),
                                StringDecoder.decrypt("") to swapMode
                            )
                        }
                    finish()
                }

                3 -> {
                    swapError(state.errorCode)
                }
            }
        }
        // The observer is attached before the swap starts, so states published by startSwap reach
        // it.
        startSwap()

        viewModel.loadBannerAd(this, context.flAdContainer)
    }


    private fun startProgressTimer() {
        if (isDestroyed) {
            return
        }
        cancelTimer()
        // 9900 ms at 100 ms intervals gives about 99 ticks. Starting from zero, the bar reaches
        // roughly 99 and is set to 100 only when status 2 arrives.
        progressTimer = object : CountDownTimer(9900, 100) {
            override fun onTick(millisUntilFinished: Long) {
                if (isDestroyed) {
                    return
                }
                progress++
                context.progressBar.progress = progress
            }

            override fun onFinish() {
            }

        }.apply {
            start()
        }
    }

    private fun cancelTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }

    private fun startSwap() {
        val adType = InterstitialAdManager.adTypeFor(swapMode)
        SensorsTrackUtils.trackEvent(
            StringDecoder.decrypt(""),
            template?.templateName ?: "",
            StringDecoder.decrypt(""),
            adType
        )
        context.layoutError.hide()
        context.layoutLoading.show()
        // When the template is null, startSwap stops here. The loading layout is already shown and
        // the start already tracked, but no swap request is sent.
        val aiFaceTemplate = template ?: return
        // log tag and text are built but never written out
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + imagePaths + StringDecoder.decrypt("") + fromPage + StringDecoder.decrypt("")
        // Example: swapMode 1 with imagePaths ["a.jpg"] sends that list. SwapMode 1 with a null or
        // empty list, or swapMode 2, sends a one-element list holding fromPage.
        if (1 == swapMode) {
            if (imagePaths.isNullOrEmpty()) {
                viewModel.startSwap(this, aiFaceTemplate, arrayListOf(fromPage))
                return
            }
            viewModel.startSwap(this, aiFaceTemplate, imagePaths ?: return)
        } else {
            viewModel.startSwap(this, aiFaceTemplate, arrayListOf(fromPage))
        }
    }

    private fun swapError(error: String?) {
        val adType = InterstitialAdManager.adTypeFor(swapMode)
        SensorsTrackUtils.trackEvent(
            StringDecoder.decrypt(""),
            template?.templateName ?: "",
            StringDecoder.decrypt(""),
            adType
        )
        // One specific error code gets an exit action. Every other code gets a retry action that
        // loads an interstitial ad and leaves the decision to checkAndStart.
        if (error == StringDecoder.decrypt("")) {
            context.layoutError.show()
            context.tvErrorMessage.text = error
            context.layoutLoading.hide()
            context.tvErrorAction.text = StringDecoder.decrypt("")
            context.tvErrorAction.setOnClickListener {
                trackSwapEvent()
                finish()
            }
        } else {
            context.layoutError.show()
            context.tvErrorMessage.text = error
            context.layoutLoading.hide()
            context.tvErrorAction.text = StringDecoder.decrypt("")
            context.tvErrorAction.setOnClickListener {
                EventTracker4.trackEventWithPairs(
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") to StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") to StringDecoder.decrypt("")
                )
                viewModel.loadInterstitialAd(this) { isDisable ->
                    checkAndStart(isDisable)
                }
            }
        }
    }

    /**
     * The retry runs only when the experiment flag is off or the ad callback reports isDisable as
     * true. For example, flag on and isDisable false shows a toast and does not restart the swap.
     */
    private fun checkAndStart(isDisable: Boolean) {
        val showRetryRewardAd = ExperimentFlags.isFeatureB()
        val showDialog = showRetryRewardAd && !isDisable
        // log tag and text are built but never written out
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + showDialog + StringDecoder.decrypt("") + showRetryRewardAd + StringDecoder.decrypt("") + !isDisable
        if (showDialog) {
            Toast.makeText(this, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }
        startSwap()
    }

    private fun trackSwapEvent() {
        // SwapMode 1 posts an empty second argument; other modes post one taken from
        // StringDecoder.
        if (swapMode == 1) {
            EventBus2.post(
                StringDecoder.decrypt(""),
                ""
            )
        } else {
            EventBus2.post(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
            )
        }
    }

    /**
     * cancelTimer stops further ticks from touching the binding after the activity is gone; onTick
     * also checks isDestroyed as a second guard.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    override fun onBackPressed() {
        if (resultReady) {
            val adType = InterstitialAdManager.adTypeFor(swapMode)
            SensorsTrackUtils.trackEvent(
                StringDecoder.decrypt(""),
                template?.templateName ?: "",
                StringDecoder.decrypt(""),
                adType
            )
            trackSwapEvent()
            super.onBackPressed()
        }
    }
}
