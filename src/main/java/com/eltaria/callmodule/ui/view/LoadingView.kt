/*
 * Shows a loading overlay with a spinning circle, two dialer icons and a tip text. Each
 * constructor calls initViews, which inflates the layout and binds the lateinit views; no other
 * method works before that. showWithText and its aliases make the view and tip visible, set the
 * text and run three looping animations. hideLoading and its aliases hide them and pause the
 * animations. The animators are built once, on the first show, and kept in nullable fields, so a
 * later show resumes the paused ones instead of rebuilding them.
 */
package com.eltaria.callmodule.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.eltaria.callmodule.R
import unnamed.StringHelper

/**
 * 等待View
 * 1.中心圆圈动画
 * 2.两个电话图标动画
 * 3.下方文字提示 (可外部自定义)
 */
class LoadingView : FrameLayout {
    /**
     * Null until the first startAnimations call; after that the same instances are reused for
     * every show and hide cycle.
     */
    private var dialer1AnimatorSet: AnimatorSet? = null
    private var dialer2AnimatorSet: AnimatorSet? = null
    private var circleAnimator: ObjectAnimator? = null

    private lateinit var dialer1Icon: ImageView
    private lateinit var dialer2Icon: ImageView
    private lateinit var circleImage: ImageView
    private lateinit var tipText: TextView

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * The text may be null; the tip still becomes visible. The animations run whether or not the
     * view was already showing.
     */
    fun showWithText(text: String?) {
        visibility = VISIBLE
        tipText.visibility = VISIBLE
        tipText.text = text
        startAnimations()
    }

    /** The callers' names: shows the loading view with [text], and hides it. */
    fun setData(text: String?) = showWithText(text)

    fun clear() = hideLoading()

    fun setMessage(text: String?) = showWithText(text)

    fun reset() = hideLoading()

    fun initViews() {
        // Inflated with a null parent, so layout attributes on the root of the layout file are not
        // applied when it is added here.
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_loading, null)
        this.addView(inflate)
        // findViewById searches the children just added, so these lookups only succeed after
        // addView.
        circleImage = findViewById(R.id.iv_circle)
        dialer1Icon = findViewById(R.id.iv_dialer1)
        dialer2Icon = findViewById(R.id.iv_dialer2)
        tipText = findViewById(R.id.tv_coin_tip)
    }

    fun startAnimations() {
        if (circleAnimator == null) {
            circleAnimator = ObjectAnimator.ofFloat(circleImage, StringHelper.decrypt(""), 0f, 360f)
            circleAnimator!!.interpolator = LinearInterpolator() //匀速
            circleAnimator!!.repeatCount = ValueAnimator.INFINITE //无限循环
            circleAnimator!!.repeatMode = ValueAnimator.RESTART
            circleAnimator!!.duration = 1600
        }
        if (dialer1AnimatorSet == null) {
            dialer1AnimatorSet = AnimatorSet()
            // Both animators on this icon play together. The set's 1600 ms duration applies to
            // each of them, and REVERSE swings the value back and forth, for example 0 to -12 and
            // then back to 0.
            val floatAnim11 =
                ObjectAnimator.ofFloat(dialer1Icon, StringHelper.decrypt(""), 0f, -12f)
            floatAnim11.repeatCount = ValueAnimator.INFINITE //无限循环
            floatAnim11.repeatMode = ValueAnimator.REVERSE
            val floatAnim12 =
                ObjectAnimator.ofFloat(dialer1Icon, StringHelper.decrypt(""), 1f, 0.5f)
            floatAnim12.repeatCount = ValueAnimator.INFINITE //无限循环
            floatAnim12.repeatMode = ValueAnimator.REVERSE
            dialer1AnimatorSet!!.interpolator = LinearInterpolator() //匀速
            dialer1AnimatorSet!!.duration = 1600
            dialer1AnimatorSet!!.play(floatAnim11).with(floatAnim12)
        }

        if (dialer2AnimatorSet == null) {
            dialer2AnimatorSet = AnimatorSet()
            val floatAnim11 =
                ObjectAnimator.ofFloat(dialer2Icon, StringHelper.decrypt(""), 0f, -12f)
            floatAnim11.repeatCount = ValueAnimator.INFINITE //无限循环
            floatAnim11.repeatMode = ValueAnimator.REVERSE
            // This runs 0.5 to 1 while the first icon's matching animator runs 1 to 0.5, so the
            // two icons move in opposite phase on that value.
            val floatAnim12 =
                ObjectAnimator.ofFloat(dialer2Icon, StringHelper.decrypt(""), 0.5f, 1f)
            floatAnim12.repeatCount = ValueAnimator.INFINITE //无限循环
            floatAnim12.repeatMode = ValueAnimator.REVERSE
            dialer2AnimatorSet!!.interpolator = LinearInterpolator() //匀速
            dialer2AnimatorSet!!.duration = 1600
            dialer2AnimatorSet!!.play(floatAnim11).with(floatAnim12)
        }

        // Only the circle's state is checked, because pauseAnimations pauses all three together.
        // On the first show all three animators are new and not paused, so they start instead.
        if (circleAnimator!!.isPaused) {
            circleAnimator!!.resume()
            dialer1AnimatorSet!!.resume()
            dialer2AnimatorSet!!.resume()

        } else {
            circleAnimator!!.start()
            dialer1AnimatorSet!!.start()
            dialer2AnimatorSet!!.start()
        }
    }

    /**
     * The safe calls let this run before the first show, while all animators are still null. A
     * pause keeps the current position, so a later resume continues from it.
     */
    fun pauseAnimations() {
        circleAnimator?.apply {
            pause()
        }
        dialer1AnimatorSet?.apply {
            pause()
        }
        dialer2AnimatorSet?.apply {
            pause()
        }
    }

    /**
     * Pauses rather than cancels, so the infinite animators stay alive and the next showWithText
     * resumes them.
     */
    fun hideLoading() {
        visibility = GONE
        tipText.visibility = GONE
        pauseAnimations()
    }

}
