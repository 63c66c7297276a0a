package com.eltaria.aiface.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView

/** The template preview player of the AI face pages: a VideoView under the names its callers use. */
class TemplateVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    fun setVideoUrl(url: String) = setVideoURI(Uri.parse(url))

    fun play() = start()

    fun hide() {
        visibility = GONE
    }
}
