/*
 * Binds a list of ThemeData to a RecyclerView where every view type shares one layout, and convert
 * picks the binding path. View type 3 takes the ad path: it shows a randomly chosen picture, then
 * loads an ad into the item's container and shows it when the item view is attached to a window.
 * Every other type takes the video path, which sets up the VideoItemView, its cover, its voice and
 * like icons and its child clicks. The constructor's position marks one item whose bind is
 * reported to videoItemListener. Call setRecommendStyle before binding for it to affect items.
 */
package com.eltaria.callmodule.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.ui.view.VideoItemView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xiang.yun.common.base.common.ad.XYAdRequest
import kotlin.random.Random
import unnamed.AdContainer
import unnamed.AdEventListener
import unnamed.AdSwitch
import unnamed.BitmapTranscoder
import unnamed.DefaultAdListener
import unnamed.DispatcherHolder2
import unnamed.SensorsTrackUtils
import unnamed.RandomColorPalette
import unnamed.ViewHolderAdHandler
import kotlinx.coroutines.launch as launchTask
import kotlinx.coroutines.CoroutineScope as newTaskScope

class ThemeDetailsAdapter(data: MutableList<ThemeData>,
                          themeDetailsActivity: Activity,
                          position: Int,
                          isPageFromWallpaer: Boolean,
                          isFromTab: Boolean,
                          categoryName:String
) : BaseMultiItemQuickAdapter<ThemeData, BaseViewHolder>(data) {
    private var activity:Activity? = null
    private var position = 0
    private var fromWallpaper = false
    private var fromTab = false
    private var recommendStyle = false

    private var categoryName = ""

    @JvmField
    var videoItemListener: VideoItemListener? = null

    /**
     * Uses the DEFAULT dispatcher, but each launch in this adapter passes a main dispatcher
     * explicitly.
     */
    private val scope = newTaskScope(DispatcherHolder2.DEFAULT)

    /**
     * Keyed by adapter position widened to Long; reads in convertVideoItem default to false for
     * positions never stored.
     */
    val likeStates: LongSparseArray<Boolean> = LongSparseArray<Boolean>()

    @JvmField
    var layoutManager: LinearLayoutManager? = null

    init {
        activity = themeDetailsActivity
        this.position = position
        this.fromWallpaper = isPageFromWallpaer
        this.fromTab = isFromTab
        this.categoryName = categoryName
        // All six types inflate the same layout, so convert tells ad and video items apart by view
        // type, not by layout.
        val videoItemLayoutRes: Int = R.layout.adapter_theme_item
        addItemType(0, videoItemLayoutRes)
        addItemType(1, videoItemLayoutRes)
        addItemType(2, videoItemLayoutRes)
        addItemType(8, videoItemLayoutRes)
        addItemType(3, videoItemLayoutRes)
        addItemType(6, videoItemLayoutRes)
    }

    @SuppressLint("checkResult")
    fun loadAdView(holder: BaseViewHolder, item: ThemeData) {
        // Returns quietly when the bound layout has no ad container.
        val view =
            holder.getView<View>(R.id.item_advertisement_container) ?: return
        // The switch is checked before removeAllViews, so with ads disabled the container keeps
        // whatever it held from an earlier bind.
        if (!AdSwitch.isEnabled()) {
            return
        }
        val adContainer = AdContainer()
        (view as ViewGroup).removeAllViews()
        adContainer.container = view
        // Prefers the advertisement's redirectId and falls back to item.adId when advertisement or
        // redirectId is null; an empty id leaves the container emptied.
        val adId = item.advertisement?.redirectId ?: item.adId
        if (adId.isEmpty()) {
            return
        }
        // With the immediate main dispatcher, the block runs inline when the caller is already on
        // the main thread.
        scope.launchTask(DispatcherHolder2.main.immediate) {
            val mAdWorker = ViewHolderAdHandler(
                activity,
                XYAdRequest(adId),
                adContainer,
                holder,
                createAdListener(holder, item)
            )
            mAdWorker.load()
            var onAttachStateChangeListener: View.OnAttachStateChangeListener? =
                null
            // Holders are recycled, so the listener stored on this itemView by an earlier bind is
            // removed first; otherwise listeners would pile up and each would show its own stale
            // ad worker.
            val tag = holder.itemView.getTag(R.id.OnAttachStateChangeListener)
            if (tag is View.OnAttachStateChangeListener) {
                onAttachStateChangeListener = tag
                holder.itemView.removeOnAttachStateChangeListener(onAttachStateChangeListener)
            }
            onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // 当视图attach到窗口时触发，表示可见
                    scope.launchTask(DispatcherHolder2.main) {
                        // show is triggered only by an attach event that arrives after this
                        // listener is added, and it runs through the main dispatcher.
                        mAdWorker.show(activity)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // 当视图detach窗口时触发，表示不可见
                }
            }
            holder.itemView.setTag(
                R.id.OnAttachStateChangeListener,
                onAttachStateChangeListener
            )
            holder.itemView.addOnAttachStateChangeListener(
                onAttachStateChangeListener
            )
        }
    }

    override fun convert(helper: BaseViewHolder, item: ThemeData) {
        if (helper.itemViewType == 3) {
           convertAdItem(helper, item)
        } else {
            convertVideoItem(helper, item)
        }
    }

    /**
     * Each override defers to DefaultAdListener.
     */
    private fun createAdListener(holder: BaseViewHolder, item: ThemeData): AdEventListener =
        object : DefaultAdListener() {
            override fun onAdPaused() {
                super.onAdPaused()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdFailed(msg: String) {
                super.onAdFailed(msg)
            }
        }

    private fun convertAdItem(helper: BaseViewHolder, item: ThemeData) {
        val picUrls = item.picUrlList
        // The index comes from Random.nextInt(size), e.g. three URLs give an index in 0..2; an
        // empty list loads an empty string and leaves the random placeholder visible.
        val selectUrl: String = if (picUrls.isNotEmpty()) {
            picUrls[Random.nextInt(picUrls.size)]
        } else {
            ""
        }

        Glide
            .with(helper.itemView.context)
            .asBitmap()
            .load(selectUrl)
            .centerCrop()
            .placeholder(RandomColorPalette.createRandomDrawable())
            .transition(BitmapTranscoder.create())
            .into(helper.getView<ImageView>(R.id.item_advertisement_image))
        // The back button is hidden in recommend style.
        helper.setVisible(R.id.item_advertisement_back, !recommendStyle)
        helper.addOnClickListener(R.id.item_advertisement_back)

        loadAdView(helper, item)
    }

    fun setRecommendStyle(recommendStyle: Boolean) {
        this.recommendStyle = recommendStyle
    }

    private fun convertVideoItem(helper: BaseViewHolder, item: ThemeData) {
        // The cast requires the layout's root view to be a VideoItemView.
        val videoItemView = helper.itemView as VideoItemView
        videoItemView.setRecommendStyle(recommendStyle)
        videoItemView.setFromTabPage(fromTab)
        videoItemView.setVideoAdapter(this)
        videoItemView.setClassifyTitle(categoryName)
        // The same adapter position is used for bindData, the cover color, the likeStates key and
        // the listener match below.
        val adapterPosition = helper.adapterPosition
        videoItemView.bindData(item, adapterPosition)

        // A coverColor of 0 counts as unset; the chosen color is written back into the model, so
        // later rebinds keep the same color.
        if (item.coverColor == 0) {
            // init video cover with random color
            item.coverColor = RandomColorPalette.colorAt(adapterPosition)
        }

        var url = item.detailCoverUrl
        // A Glide bitmap load of a video URL yields a frame of the video as the cover.
        if (url.isEmpty()) {
            // 客户端不传封面的情况下取第一帧
            url = item.videoUrl
        }

        Glide
            .with(helper.itemView.context)
            .asBitmap()
            .load(url)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(BitmapTranscoder.create())
            .into(helper.getView<ImageView>(R.id.view_video_item_cover))
        // VideoItemView.mute is shared by all items, so every bound item shows the same voice
        // icon.
        helper.getView<ImageView>(R.id.view_video_item_voice_switch).setImageResource(if (VideoItemView.mute) R.mipmap.ic_view_video_item_voice_close else R.mipmap.ic_view_video_item_voice_open)
        // These child clicks reach whoever set the adapter's item child click listener.
        helper.addOnClickListener(R.id.view_video_item_back)
            .addOnClickListener(R.id.view_video_item_set_show_preview)
            .addOnClickListener(R.id.view_video_item_answer)
            .addOnClickListener(R.id.view_video_item_hangup)
            .addOnClickListener(R.id.view_video_item_wallpaper)
            .addOnClickListener(R.id.view_video_item_ring)
            .addOnClickListener(R.id.view_video_item_download)

        // Matching depends on ThemeData equality in contains.
        val likeDrawableRes =
            if (SensorsTrackUtils.getLikedThemes().isNotEmpty() && SensorsTrackUtils.getLikedThemes().contains(item)) {
                R.mipmap.ic_video_like_sel
            } else {
                R.mipmap.ic_video_like_nor
            }
        helper.getView<TextView>(R.id.view_video_item_like).setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, likeDrawableRes, 0, 0
        )
        val isLiked = likeStates[adapterPosition.toLong(), false]
        videoItemView.countCurrentTheme()
        videoItemView.countCurrentWechatTheme()

        // Example: built with position 4, the first bind at position 4 while a listener is set
        // calls it and resets position to -1, so rebinding item 4 does not call it again; a bind
        // with no listener set leaves position unchanged.
        if (position == adapterPosition && videoItemListener != null) {
            videoItemListener?.onVideoItemBound(videoItemView, adapterPosition)
            position = -1
        }
    }

    fun hideSetShowButtons() {
        // Flags are cleared only when set-show is disabled, and no change is notified, so items
        // already on screen keep their current views until rebound.
        if (!VideoItemView.isSetShowEnabled) {
            for (item in this.data) {
                item.isShowSetShowBtn = false
            }
        }
    }

    /** The comment panel's state, flipped by the item that opens or closes it. */
    var commentsShown = false

    /**
     * Flips the flag on each call, so two calls restore the original state.
     */
    fun toggleCommentState() {
        commentsShown = !commentsShown
    }

    fun setLayoutManager(manager: LinearLayoutManager) {
        layoutManager = manager
    }

    fun setVideoItemListener(listener: VideoItemListener) {
        videoItemListener = listener
    }

    /**
     * As a fun interface it can be passed as a lambda to setVideoItemListener.
     */
    fun interface VideoItemListener {
        fun onVideoItemBound(videoItemView: VideoItemView, position: Int)
    }
}
