/*
 * A floating tip view that inflates its own layout and pulses it with a scale animation that keeps
 * running back and forth. showTip sets the text and can swap the icon for a forbid icon. It then
 * posts an attach step to the top activity's content container, starts the animation and makes the
 * view visible. Because attaching runs in a posted block, the view is marked visible before it is
 * actually added. A class-name tag lets the posted block find and replace an earlier tip in the
 * same container. hideTip only hides the view and leaves it attached.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ViewRewardVideoAdTipBinding

class RewardVideoAdTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewRewardVideoAdTipBinding =
        ViewRewardVideoAdTipBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One animation instance is loaded here and shared by showTip and hideTip. REVERSE combined
     * with INFINITE makes it grow and shrink repeatedly until it is cleared.
     */
    private val scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.reward_tip_scale)
        .apply {
            repeatCount = Animation.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = Animation.REVERSE
        }

    /** Show/refresh tip on top activity's content view */
    fun showTip(content: String, isCompleteAd: Boolean = true) {
        binding.tvContent.text = content
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL
        )

        // The icon changes only when isCompleteAd is false. A later call with true does not put
        // the layout's original icon back.
        if (!isCompleteAd) {
            binding.ivIcon.setImageResource(R.mipmap.toast_ic_forbid)
        }

        addToTopActivity(params)
        binding.root.startAnimation(scaleAnimation)
        visibility = VISIBLE
    }

    /** Find top activity's content and attach this view */
    private fun addToTopActivity(params: LayoutParams) {
        val contentView = ActivityUtils.getTopActivity()
            .findViewById<View>(android.R.id.content)
        val tag = RewardVideoAdTipView::class.java.name
        (contentView as? ViewGroup)?.post {
            // A different instance carrying the same tag is removed so two tips do not stack. If
            // the tagged view is this one, the block ends without re-adding it.
            val existing = contentView.findViewWithTag<RewardVideoAdTipView>(tag)
            if (existing != null) {
                if (existing === this) return@post
                (contentView as ViewGroup).removeView(existing)
            }
            this.tag = tag
            (parent as? ViewGroup)?.removeView(this)

            try {
                (contentView as ViewGroup).addView(this, params)
            } catch (e: Exception) {
                // 添加失败时忽略
            }
            bringToFront()
        }
    }

    fun hideTip() {
        // The shared animation is restarted just before the view is set to GONE.
        binding.root.startAnimation(scaleAnimation)
        visibility = GONE
    }
}
