/*
 * Shows one theme video page in a vertical list, with overlay controls for like, mute, comments
 * and play/pause, plus a banner ad and a feed ad. The adapter hands in its ThemeDetailsAdapter, a
 * shared VideoPlayerView and the data. bindData stores the theme and the position, then tries both
 * ad loads. setPlayerView registers playerListener, which ignores callbacks for other positions.
 * Mute, comment visibility and lastPlayTime live in the companion and are shared by every
 * instance. Opening or closing comments flips the shared flag, notifies the adapter's other
 * positions, and swaps the overlay controls for the comment panel. Likes change in memory at once
 * and are saved on an IO coroutine, which then updates the icon on the main thread.
 */
package com.eltaria.callmodule.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import com.eltaria.callmodule.R
import com.eltaria.callmodule.adapter.ThemeDetailsAdapter
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeData_
import com.eltaria.callmodule.databinding.ItemThemeDetailBinding
import com.eltaria.callmodule.ui.fragment.ThemeShowFragment
import com.eltaria.callmodule.ui.media.VideoPlayerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.component.views.style.INativeAdRender
import com.xiang.yun.major.adcore.core.XYAdHandler

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.xiang.yun.major.adcore.ad.data.NativeAd
import unnamed.AdContainer
import unnamed.AdSwitch
import unnamed.ApkChannelReader
import unnamed.AppMode
import unnamed.DefaultAdListener
import unnamed.FlowVideoAdRender
import unnamed.PreferenceStore3
import unnamed.SensorsEventTracker as SensorsDataTrackUtils
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder
import unnamed.ThemeRepository
import unnamed.UserSession
import unnamed.ViewUtils4

class VideoItemView : BaseConstraintLayout<ItemThemeDetailBinding>{
    /**
     * Must be set through setVideoAdapter before toggleComments or refreshAdapter run; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var videoAdapter: ThemeDetailsAdapter

    // ========== 状态变量 ==========
    private var position = 0
    /**
     * Set by bindData; countCurrentTheme, countCurrentWechatTheme and saveLike read it and throw
     * if it was never bound.
     */
    private lateinit var themeData: ThemeData
    /**
     * Attached later through setPlayerView; the click handlers check isInitialized before touching
     * it.
     */
    private lateinit var playerView: VideoPlayerView

    /**
     * IO-dispatcher scope used by saveLike for the repository write before it switches back to
     * Main.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Count shown in likeText; onLikeClick moves it by exactly one per tap.
     */
    private var likeCount = 0
    /**
     * Per-view tap state that drives likeCount; kept apart from themeData.isLike, which the
     * repository toggle controls.
     */
    private var liked = false
    /**
     * When true, setRecommendStyle hides the voice button.
     */
    private var recommendStyle = false
    /**
     * Decides whether the back button shows; updateViewVisibility only touches the back button
     * when this is false.
     */
    private var fromTabPage = false

    /**
     * Created on the first banner request, then reused by later loadAd calls.
     */
    private var adHandler: XYAdHandler? = null
    /**
     * Created on the first feed request, then reused by later loadFeedAd calls.
     */
    private var feedAdHandler: XYAdHandler? = null


    private var stateText = StringDecoder.decrypt("")

    /**
     * Flipped on each play/pause tap; setClickPauseStatus can overwrite it from outside.
     */
    private var clickPaused = false

    /**
     * 评论面板入场动画：懒加载，首次访问时创建
     */
    private val slideAnimation: TranslateAnimation by lazy {
        // Slides the comment panel up from one full own height below to its resting place over 300
        // ms; the same instance is reused each time it opens.
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply { duration = 300 }
    }

    /**
     * State kept here is process-wide, so every list item reads and writes the same mute,
     * commentsVisible and lastPlayTime.
     */
    companion object {
        /**
         * Holds the player's duration, taken when this item's first frame renders.
         */
        var lastPlayTime = 0L
        /**
         * One flag for all items, so opening comments on one page affects how every other page
         * lays out.
         */
        var commentsVisible = false
        var mute = false
        fun isMutedByDefault() = mute
        var isSetShowEnabled = true
        @SuppressLint("StaticFieldLeak")
        private var showTitle=false
        fun trackClick(view: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        /**
         * Opens or closes the comments through the instance, then reports the click to the
         * analytics SDK.
         */
        fun onCommentsClick(vi:VideoItemView,view: View) {
            vi.toggleComments()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        /**
         * Flips liked and moves the count to match; for example, 1000 with liked false becomes
         * 1001, and a second tap gives 1000 again. saveLike runs asynchronously, so the text
         * updates before the save finishes.
         */
        fun onLikeClick(vi:VideoItemView,view: View) {
            vi.liked = !vi.liked
            if (vi.liked) vi.likeCount++ else vi.likeCount--
            vi.saveLike()
            vi.binding.likeText.text = vi.likeCount.toString()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * With no player attached it only records the click and returns, leaving the shared mute
         * flag unchanged.
         */
        fun onMuteClick(vi:VideoItemView,view: View) {
            SensorsDataTrackUtils.trackEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            vi.run {
                if (!this::playerView.isInitialized) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return@run
                }
                // Shared flag, so the next item that calls updateVoiceIcon or creates a player
                // picks up the same state.
                mute = !mute
                updateVoiceIcon()
                playerView.setIsMute(mute)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        /** 横幅广告容器使用的信息流渲染器 */
        fun createNativeAdRender(
            order: Int,
            context: Context,
            group: ViewGroup,
            item: NativeAd
        ): INativeAdRender {
            // Only context and group are used; order and item are ignored.
            return FlowVideoAdRender(context,group)
        }

        fun setShowTitleFlag(展示标题:Boolean){
            showTitle=展示标题}


    }



    private fun setShowRecommendTab(isShow: Boolean) {
        if (recommendStyle) {

            return
        }
    }

    // ========== 生命周期 ==========
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Returns null until bindData has run at least once.
     */
    fun getData(): ThemeData? = if (::themeData.isInitialized) themeData else null

    override val layoutId: Int get() = R.layout.item_theme_detail

    /**
     * 创建布局绑定
     */
    override fun onBeforeInflate() {
        super.onBeforeInflate()
        // Inflated with no parent and attachToRoot false; it is stored so that init and every
        // later method can reach views through binding.
        val binding = ItemThemeDetailBinding.inflate(LayoutInflater.from(context), null, false)
        this.binding = binding
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun init(context: Context, attrs: AttributeSet?) {

        // A clickable view consumes touches, so taps on the video area stop here instead of
        // passing to the views behind it.
        findViewById<View>(R.id.view_video_item_video_parent).apply {
            isClickable = true
            isFocusable = true
        }


        // 初始化视图

        binding.commentButton.setOnClickListener() { view ->onCommentsClick(this,view) }
        binding.blankClickArea.setOnClickListener() {view-> trackClick(view) }
        binding.voiceButton.setOnClickListener(){view->onMuteClick(this,view)}
        binding.playPauseArea.setOnClickListener() {view-> onPlayPauseClick(this,view) }
        // Logged-in users get the user entry in place of the login tip.
        if (UserSession.isLoggedIn()) {
            binding.loginTip.visibility = View.GONE
            binding.userEntry.visibility = View.VISIBLE
        }

        if (StringDecoder.decrypt("") == ApkChannelReader.getChannel(context)) {
            ViewUtils4.show(binding.channelText)
        } else {
            ViewUtils4.hide(binding.channelText)
        }
        binding.voiceButton.visibility = View.VISIBLE
        binding.commentButton.visibility = View.VISIBLE
        // This runs after the login check, so for loginTip this assignment is the one that takes
        // effect.
        binding.loginTip.visibility =
            if (AppMode.isRestricted()) View.GONE else View.VISIBLE

        // At inflation fromTabPage still has its default, so setFromTabPage applies the real value
        // later.
        if (!fromTabPage) {
            binding.backButton.visibility = View.VISIBLE
        } else {
            binding.backButton.visibility = View.GONE
        }



        // 初始化点赞数
        likeCount = (938..98755).random()

        binding.likeText.text = likeCount.toString()
        // 点赞事件监听
        binding.likeText.setOnClickListener() { view-> onLikeClick(this,view) }

    }




    /**
     * clickPaused is flipped before the player check, so the flag changes even when no player is
     * attached.
     */
    fun onPlayPauseClick(vi:VideoItemView,view: View?) {

        clickPaused = !clickPaused
        val isPaused = clickPaused
        if (!vi::playerView.isInitialized) { SensorsDataAutoTrackHelper.trackViewOnClick(view);return }
        val playerView = vi.playerView
        if (isPaused) {
            playerView.showPauseIndicator(true)

        } else {
            playerView.setPaused(true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(
            view
        )
    }

    /**
     * 生命周期：挂载到窗口时重新显示封面
     */
    override fun onAttachedToWindow() {
        // Each time the item is attached, the cover is shown again until this item's onRenderStart
        // hides it.
        super.onAttachedToWindow()
        binding.coverImage.visibility=View.VISIBLE
    }

    /**
     * 生命周期：解绑时取消动画
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the comment slide so no animation keeps running on a detached view.
        stopAnimation()
    }

    fun setClassifyTitle(text: String) {
        this.classifyTitle=text
    }
    fun setClickPauseStatus(mClickPause:Boolean){this.clickPaused=mClickPause}

    private var classifyTitle=""


    /**
     * Saves the flag and applies the back button visibility at once, because init has already run.
     */
    fun setFromTabPage(it: Boolean) {
        this.fromTabPage = it
        binding.backButton.visibility = if (fromTabPage) View.GONE else View.VISIBLE
    }

    /**
     * Hides the pause icon and subscribes to playback events; the listener filters those events by
     * this item's position.
     */
    fun setPlayerView(videoPlayerView: VideoPlayerView) {
        binding.pauseIcon.visibility=View.GONE
        playerView = videoPlayerView
        playerView.addItemListener(playerListener)
    }


    /**
     * Recommend style hides the voice button; any other style shows it.
     */
    fun setRecommendStyle(isRecommend: Boolean) {
        stateText = StringDecoder.decrypt("")
        recommendStyle = isRecommend
        binding.voiceButton.visibility = if (recommendStyle) View.GONE else View.VISIBLE
    }


    fun setVideoAdapter(mThemeDetailsAdapter: ThemeDetailsAdapter) {
        this.videoAdapter=mThemeDetailsAdapter
    }
    /**
     * Counts ThemeData rows marked as the current theme whose videoUrl equals this theme's,
     * ignoring case; it needs themeData to be bound.
     */
    fun countCurrentTheme() {
        ThemeRepository.getBox()
            .query()
            .equal(ThemeData_.isCurrentTheme, true)
            .and()
            .equal(
                ThemeData_.videoUrl,
                themeData.videoUrl,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .count()
    }


    // ========== 视频播放 ==========

    private val playerListener = object : VideoPlayerView.PlaybackListener {
        // The player is shared, so each callback checks the position against this item's before
        // changing any views.
        override fun onRenderStart(position: Int) {
            if (position == this@VideoItemView.position) {
                lastPlayTime = playerView.getDuration()
                // The cover stays visible until the first frame renders, so a blank surface is
                // never shown.
                ViewUtils4.hide(binding.coverImage)
            }
        }

        override fun onBeforePlay() {}

        override fun onRenderEnd(position: Int) {
            if (position == this@VideoItemView.position) {
                binding.loadingView.hideLoading()
            }
        }

        override fun onRenderPause(position: Int) {
            if (position == this@VideoItemView.position) {
                // Shows the loading view while playback is paused for this position; onRenderEnd
                // hides it.
                binding.loadingView.showWithText(StringDecoder.decrypt(""))
            }
        }

        override fun onBeforeStop() {}
    }

    fun countCurrentWechatTheme() {
        // Restricted mode skips the query entirely.
        if (AppMode.isRestricted()){  return}
            ThemeRepository.getBox()
            .query()
            .equal(ThemeData_.isCurrentWechatTheme, true)
            .and()
            .equal(
                ThemeData_.videoUrl,
                themeData.videoUrl,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .count()
    }

    // ========== 广告 ==========

    fun loadAd() {
        // Clears and hides the old banner first, so a previous ad is removed even when no new one
        // is requested.
        binding.bannerAdContainer.removeAllViews()
        binding.bannerAdContainer.visibility = View.GONE
        if (!AdSwitch.isAdEnabled()) return
        // The ad SDK needs an Activity; any other context skips the load.
        val adActivity = context as? Activity ?: return
        // 已展示条数达到配置数量才请求广告，请求后计数清零
        val confAdCount = PreferenceStore3.getInt(StringDecoder.decrypt(""), 6)
        val showCount = PreferenceStore3.getInt(ThemeShowFragment.getBannerCountKey(), 0)
        if (showCount < confAdCount) return
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + showCount + StringDecoder.decrypt("") + confAdCount + StringDecoder.decrypt("")
        // The counter is reset before loading, so a failed load still waits a full round before it
        // tries again.
        PreferenceStore3.putInt(ThemeShowFragment.getBannerCountKey(), 0)


        (adHandler ?: XYAdHandler(adActivity, XYAdRequest(StringDecoder.decrypt("")), AdContainer().apply {
            container =binding.bannerAdContainer
            renderFactory=  AdContainer.RenderFactory { i, ctx, parent, item ->
                createNativeAdRender(i, ctx, parent, item)
            }
        }, object : DefaultAdListener() {
                override fun onAdLoaded() {
                    // Ignores a late callback after the activity is destroyed, so show is never
                    // called on a dead activity.
                    if (adActivity.isDestroyed) return
                    StringDecoder.decrypt("")
                    StringDecoder.decrypt("")
                    // The container becomes visible only once an ad has loaded.
                    binding.bannerAdContainer.visibility = View.VISIBLE
                    // 展示广告
                    adHandler?.show(adActivity)
                }

                override fun onAdFailed(reason: String) {
                    StringDecoder.decrypt("")
                    StringDecoder.decrypt("")
                }

                override fun onAdClicked() {}

                override fun onAdClosed() {}

                override fun onAdShowed() {}

                fun onAdShowFailed() {}
            })
        ).apply {
            adHandler=this
        // 加载广告
        }?.load()

    }

    // ========== RecyclerView ==========

    fun bindData(data: ThemeData, i: Int) {
        // The position is stored before anything else, since playerListener and refreshAdapter
        // compare against it.
        this.position = i
        themeData = data
        // isLike comes from membership in the liked-themes list, so it depends on how ThemeData
        // defines equality.
        themeData.isLike = SensorsTrackUtils.getLikedThemes().contains(data)
        // Both ad loads are tried on every bind; their show counters decide whether a request is
        // actually made.
        loadAd()
        loadFeedAd()


               binding.titleText.text = data.title

    }

    fun updateVoiceIcon() {
        // Reads the shared mute flag, so the icon matches the state set by whichever item changed
        // it last.
        binding.voiceButton.setImageResource(if (mute) R.mipmap.ic_view_video_item_voice_close else R.mipmap.ic_view_video_item_voice_open)
    }


    fun playEnterAnimation() {
        binding.commentPanel.startAnimation(slideAnimation)
    }

    private fun updateViewVisibility() {
        // Overlay controls and the comment views are set as opposites from the shared flag;
        // infoLayout goes INVISIBLE rather than GONE.
        if (binding.infoLayout.visibility != if (commentsVisible) View.GONE else View.VISIBLE) {
            binding.bannerAdContainer.visibility = if (commentsVisible) View.GONE else View.VISIBLE
            binding.titleText.visibility = if (commentsVisible) View.GONE else View.VISIBLE
            if (!fromTabPage) binding.backButton.visibility = if (commentsVisible) View.GONE else View.VISIBLE
            binding.voiceButton.visibility = if (commentsVisible) View.GONE else View.VISIBLE
            binding.likeText.visibility = if (commentsVisible) View.GONE else View.VISIBLE
            binding.infoLayout.visibility =
                if (commentsVisible) View.INVISIBLE else View.VISIBLE
            // The user entry also needs a logged-in user, so it stays hidden for guests after the
            // comments close.
            binding.userEntry.visibility =
                if (commentsVisible || !UserSession.isLoggedIn()) View.GONE else View.VISIBLE
            binding.commentHeader.visibility=if (commentsVisible) View.VISIBLE else View.GONE
            binding.commentList.visibility=if (commentsVisible) View.VISIBLE else View.GONE
            binding.commentInputBar.visibility=if (commentsVisible) View.VISIBLE else View.GONE
            binding.commentCloseButton.visibility=if (commentsVisible) View.VISIBLE else View.GONE
            binding.commentPanel.visibility=if (commentsVisible) View.VISIBLE else View.GONE

            // Opening plays the slide-in animation; closing cancels it and clears the panel's
            // animation.
            if (commentsVisible) playEnterAnimation() else stopAnimation()
        }

    }


    /**
     * Opening pauses the player if one is attached, while closing does not resume it. The shared
     * flag is set before the adapter is notified, so any rebinding already sees the new value.
     */
    fun toggleComments() {
        if (!commentsVisible) {
            //显示评论
            binding.pauseIcon.visibility = View.GONE
            if (::playerView.isInitialized) {
                playerView.setPaused(true)
            }
            commentsVisible = true
            videoAdapter.toggleCommentState()
            refreshAdapter()
            updateViewVisibility()
            setShowRecommendTab(false)

        } else {
            //评论消失
            commentsVisible = false
            videoAdapter.toggleCommentState()
            refreshAdapter()
            updateViewVisibility()
            setShowRecommendTab(true)
        }
        // Restricted mode always hides the login tip; otherwise it shows only while the comments
        // are closed.
        if (AppMode.isRestricted()){
            binding.loginTip.visibility = View.GONE
        }else{
            binding.loginTip.visibility = if (commentsVisible) View.GONE else View.VISIBLE
        }

    }


    fun stopAnimation() {
        // Both the animation and the view's reference are cleared, so a later startAnimation
        // begins from the start.
        slideAnimation.cancel()
        binding.commentPanel.clearAnimation()
    }

// ========== 点赞动画 ==========

    /**
     * 触发点赞动画
     */
    private fun playLikeAnimation() {

        // Old listeners are removed and the current run is cancelled before restarting, so
        // repeated likes do not pile up end listeners.
        binding.likeAnimationView.removeAllAnimatorListeners()
        binding.likeAnimationView.cancelAnimation()
        binding.likeAnimationView.setAnimation(StringDecoder.decrypt(""))
        binding.likeAnimationView.setImageAssetsFolder(StringDecoder.decrypt(""))
        binding.likeAnimationView.visibility=View.VISIBLE
        binding.likeAnimationView.playAnimation()
        binding.likeAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The animation view hides itself when the run ends, which leaves the like icon
                // visible again.
                binding.likeAnimationView.visibility = View.GONE
            }
        })
    }

    /**
     * Notifies the range before this position and the range after it, leaving this item itself out
     * of the notification.
     */
    fun refreshAdapter() {
        val itemCount = videoAdapter.itemCount

        if (position - 0 > 0) {
            videoAdapter.notifyItemRangeChanged(0, position - 0)
        }
        if (itemCount - 1 - position + 1 > 0) {
            videoAdapter.notifyItemRangeChanged(position + 1, itemCount - 1 - position + 1)
        }
    }


    // ========== 收藏 ==========


    fun saveLike() {
        scope.launch() {
            // Takes the bound theme, then toggles its like through the repository extension on the
            // IO thread.
            val data = themeData
            with(ThemeRepository) { data.toggleLike() }
            // View changes must happen on the main thread, so the icon update and the animation
            // switch back to Main.
            withContext(Dispatchers.Main) {

                // The like drawable is chosen from themeData.isLike after the toggle, not from the
                // local liked flag.
                findViewById<TextView>(R.id.view_video_item_like).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    if (themeData.isLike) R.mipmap.ic_video_like_sel else R.mipmap.ic_video_like_nor,
                    0,
                    0
                )

                if (themeData.isLike) {
                    playLikeAnimation()
                }
            }
        }
    }



    // ========== 信息流广告 ==========

    fun loadFeedAd() {
        // Works like loadAd but uses the feed counter, whose limit defaults to 3. For example, 3
        // shows resets the count to 0 and requests an ad.
        if (!AdSwitch.isAdEnabled()) return
        val adActivity = context as? Activity ?: return
        // 已展示条数达到配置数量才请求广告，请求后计数清零
        val confAdCount = PreferenceStore3.getInt(StringDecoder.decrypt(""), 3)
        val showCount = PreferenceStore3.getInt(ThemeShowFragment.getFeedCountKey(), 0)
        if (showCount < confAdCount) return
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + showCount + StringDecoder.decrypt("") + confAdCount + StringDecoder.decrypt("")
        PreferenceStore3.putInt(ThemeShowFragment.getFeedCountKey(), 0)

        // The feed ad gets an AdContainer with no container view set, unlike the banner.
        val handler = feedAdHandler ?: XYAdHandler(
            adActivity,
            XYAdRequest(StringDecoder.decrypt("")),
            AdContainer(),
            object : DefaultAdListener() {
                override fun onAdLoaded() {
                    if (adActivity.isDestroyed) return
                    StringDecoder.decrypt("")
                    StringDecoder.decrypt("")
                    // 展示广告
                    feedAdHandler?.show(adActivity)
                }

                override fun onAdFailed(reason: String) {
                    StringDecoder.decrypt("")
                    StringDecoder.decrypt("")
                }

                override fun onAdClicked() {}

                override fun onAdClosed() {}

                override fun onAdShowed() {}

                fun onAdShowFailed() {}
            })
        // The handler is stored so that the next call reuses it instead of creating a new one.
        feedAdHandler = handler
        // 加载广告
        handler.load()
    }

}
