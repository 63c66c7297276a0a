package com.eltaria.callmodule.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.adapter.ThemeDetailsAdapter
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.dialog.SettingSuccessDialog
import com.eltaria.callmodule.permission.CallshowPermissionManager
import com.eltaria.callmodule.ui.activity.SettingSuccessPreviewActivity
import com.eltaria.callmodule.ui.media.VideoPlayerView
import com.eltaria.callmodule.ui.view.VideoItemView
import com.eltaria.callmodule.vm.ThemeListViewModel
import com.eltaria.callmodule.vm.ThemeShowViewModel

/**
 * The theme detail page, written from its callers: the themes the list page hands over
 * ([ThemeListViewModel.nextThemeList]), one a screen, swiped through with [ThemeDetailsAdapter], starting at the
 * theme whose id the page got; the theme on screen plays in one [VideoPlayerView]. An item's set-show button sets
 * that theme as the call show (permission, download, store), then the success dialog opens the preview.
 */
class ThemeShowFragment : Fragment() {
    lateinit var adapter: ThemeDetailsAdapter
    lateinit var player: VideoPlayerView
    val viewModel by lazy { ViewModelProvider(this)[ThemeShowViewModel::class.java] }
    private var playing = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_theme_show, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val themes = ThemeListViewModel.nextThemeList.toMutableList()
        val start = themes.indexOfFirst { it.id == args.getString(ARG_THEME_ID_TEXT) }.coerceAtLeast(0)
        player = VideoPlayerView(requireContext())
        val manager = LinearLayoutManager(requireContext())
        adapter = ThemeDetailsAdapter(themes, requireActivity(), start, false, false, args.getString(ARG_TITLE).orEmpty())
        adapter.setLayoutManager(manager)
        adapter.setVideoItemListener { item, position -> play(item, position) }
        adapter.setOnItemChildClickListener { _, child, position ->
            if (child.id == R.id.view_video_item_set_show_preview) setCallShow(themes[position])
        }
        val list = view.findViewById<RecyclerView>(R.id.theme_detail_list)
        list.layoutManager = manager
        list.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(list)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = manager.findFirstCompletelyVisibleItemPosition()
                (manager.findViewByPosition(position) as? VideoItemView)?.let { play(it, position) }
            }
        })
        manager.scrollToPosition(start)
        viewModel.setThemeLiveData.observe(viewLifecycleOwner) { done ->
            if (!done) return@observe
            viewModel.saveCurrentTheme()
            val theme = viewModel.currentTheme
            SettingSuccessDialog(requireActivity(), block = { openPreview(theme) }).show()
        }
    }

    /** Moves the one player into the item on screen and plays its theme. */
    private fun play(item: VideoItemView, position: Int) {
        if (position == playing) return
        playing = position
        (player.parent as? ViewGroup)?.removeView(player)
        item.findViewById<ViewGroup>(R.id.view_video_item_video_parent).addView(player)
        player.clearItemListeners()
        item.setPlayerView(player)
        player.playTheme(adapter.data[position], position)
    }

    private fun setCallShow(theme: ThemeData) {
        CallshowPermissionManager.checkAndRequestPermission(requireActivity(), requireArguments().getString(ARG_SOURCE).orEmpty()) { granted ->
            if (!granted) return@checkAndRequestPermission
            viewModel.currentTheme = theme
            viewModel.downVideo(requireContext())
        }
    }

    /** Both extra names are hidden (""): the theme is put last, so it is the one the preview reads. */
    private fun openPreview(theme: ThemeData) {
        startActivity(Intent(requireContext(), SettingSuccessPreviewActivity::class.java)
            .putExtra(SettingSuccessPreviewActivity.EXTRA_SOURCE, requireArguments().getString(ARG_SOURCE).orEmpty())
            .putExtra(SettingSuccessPreviewActivity.EXTRA_THEME, theme))
    }

    companion object {
        const val ARG_THEME_ID_TEXT = "themeIdText"
        const val ARG_THEME_ID = "themeId"
        const val ARG_SOURCE = "source"
        const val ARG_SPAN_COUNT = "spanCount"
        const val ARG_PAGE_SIZE = "pageSize"
        const val ARG_TITLE = "title"
        const val ARG_THUMBNAIL_URL = "thumbnailUrl"
        const val ARG_PREVIEW_URL = "previewUrl"
        const val ARG_LOCKED = "locked"
        const val ARG_PREVIEW = "preview"
        const val ARG_FULL_SCREEN = "fullScreen"
        const val ARG_EXTRA = "extra"

        @JvmStatic
        fun getBannerCountKey() = "theme_show_banner_count"

        @JvmStatic
        fun getFeedCountKey() = "theme_show_feed_count"

        @JvmStatic
        fun newInstance(
            themeIdText: String, themeId: Int, source: String, spanCount: Int, pageSize: Int, title: String,
            thumbnailUrl: String, previewUrl: String, isLocked: Boolean, isPreview: Boolean, isFullScreen: Boolean,
            extra: String
        ) = ThemeShowFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_THEME_ID_TEXT, themeIdText)
                putInt(ARG_THEME_ID, themeId)
                putString(ARG_SOURCE, source)
                putInt(ARG_SPAN_COUNT, spanCount)
                putInt(ARG_PAGE_SIZE, pageSize)
                putString(ARG_TITLE, title)
                putString(ARG_THUMBNAIL_URL, thumbnailUrl)
                putString(ARG_PREVIEW_URL, previewUrl)
                putBoolean(ARG_LOCKED, isLocked)
                putBoolean(ARG_PREVIEW, isPreview)
                putBoolean(ARG_FULL_SCREEN, isFullScreen)
                putString(ARG_EXTRA, extra)
            }
        }
    }
}
