/*
 * Shows an overlay that plays a looping Lottie animation with an optional title. show() reloads
 * the animation from assets and makes everything visible, and hide() cancels playback and removes
 * the overlay from layout.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieDrawable
import com.eltaria.callmodule.databinding.LayoutCallShowSettingAnimBinding
import unnamed.StringDecoder

class CallShowSettingAnimView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    private val binding =
        LayoutCallShowSettingAnimBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        // Needed because the binding is inflated with attachToRoot false.
        this.addView(binding.root)
    }

    fun hide() {
        binding.animationView.cancelAnimation()
        this.visibility = View.GONE
    }

    fun show(title: String? = null) {
        // A null title keeps whatever text the view already shows.
        title?.let {
            binding.titleView.text = it
        }
        binding.animationView.imageAssetsFolder = StringDecoder.decrypt("")
        binding.animationView.setAnimation(StringDecoder.decrypt(""))
        binding.animationView.repeatCount = LottieDrawable.INFINITE
        binding.animationView.visibility = View.VISIBLE
        this.visibility = View.VISIBLE
        // An empty listener makes the overlay clickable, so it consumes taps instead of letting
        // them reach views underneath.
        this.setOnClickListener { }
        binding.animationView.playAnimation()
    }
}
