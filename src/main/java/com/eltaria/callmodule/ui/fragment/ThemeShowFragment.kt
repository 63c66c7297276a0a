package com.eltaria.callmodule.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.eltaria.callmodule.R

/** The theme detail page: the theme's cover and title, from the arguments its callers pass. */
class ThemeShowFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_theme_show, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        view.findViewById<TextView>(R.id.tv_theme_title).text = args.getString(ARG_TITLE)
        val cover = args.getString(ARG_THUMBNAIL_URL).orEmpty().ifBlank { args.getString(ARG_PREVIEW_URL).orEmpty() }
        if (cover.isNotBlank()) {
            Glide.with(this).load(cover).into(view.findViewById<ImageView>(R.id.iv_theme_cover))
        }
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
