/*
 * Acts as the pull-down header of a SmartRefresh layout, showing a looping Lottie animation, a
 * formatted last-update time and a state label. The layout drives it through RefreshHeader
 * callbacks: onStateChanged swaps the label text, onStartAnimator starts the animation, and
 * onFinish sets the result text and stores the current time. The timestamp lives in private
 * SharedPreferences under a key that ends with the hosting context's class name, so each host
 * class keeps its own value.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.eltaria.callmodule.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.StringDecoder
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 下拉刷新
 */
class CallShowRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshHeader {
    private val lottieView: LottieAnimationView
    private val dateView: TextView
    private val stateView: TextView
    private val dateFormat = SimpleDateFormat(StringDecoder.decrypt(""), Locale.getDefault())
    private val preferences: SharedPreferences?

    private var lastUpdateTime: Date? = null
    /**
     * Holds only the base key until init appends the context's class name. Reassigning it later
     * replaces the suffixed key that setLastUpdateTime and onFinish write.
     */
    var KEY_LAST_UPDATE_TIME: String = StringDecoder.decrypt("")

    init {
        LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this, true)
        lottieView = findViewById(R.id.lottieAnimationView)
        dateView = findViewById(R.id.date)
        stateView = findViewById(R.id.state)

        lottieView.setAnimation(StringDecoder.decrypt(""))
        lottieView.repeatCount = LottieDrawable.INFINITE

        // Must run before the read below, which looks up the suffixed key.
        KEY_LAST_UPDATE_TIME += context.javaClass.name
        preferences = context.getSharedPreferences(StringDecoder.decrypt(""), Context.MODE_PRIVATE)
        // With no stored value the current time is shown, and setLastUpdateTime writes it straight
        // back.
        setLastUpdateTime(Date(preferences.getLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())))
    }

    fun setLastUpdateTime(date: Date): CallShowRefreshHeader {
        lastUpdateTime = date
        dateView.text = dateFormat.format(date)
        // Skipped in the layout editor preview, so rendering the preview writes nothing.
        if (preferences != null && !isInEditMode) {
            preferences.edit().putLong(KEY_LAST_UPDATE_TIME, date.time).apply()
        }
        return this
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onStateChanged(
        refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState
    ) {
        when (newState) {
            // None and PullDownToRefresh share one label. States not listed leave the text as it
            // was.
            RefreshState.None, RefreshState.PullDownToRefresh -> stateView.text = StringDecoder.decrypt("")

            RefreshState.Refreshing -> stateView.text = StringDecoder.decrypt("")

            RefreshState.ReleaseToRefresh -> stateView.text = StringDecoder.decrypt("")
            else -> {}
        }
    }
    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {}

    override fun onMoving(
        isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int
    ) {}

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {}

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            stateView.text = StringDecoder.decrypt("")
        } else {
            stateView.text = StringDecoder.decrypt("")
        }
        // Only the stored time changes here. dateView keeps its old text until setLastUpdateTime
        // runs or a new header reads the preference.
        preferences?.edit()?.putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())?.apply()
        return 500 //延迟500毫秒之后再弹回
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // The animation loops because init set an infinite repeat count, and no method of this
        // class cancels it.
        lottieView.playAnimation()
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(footer: RefreshKernel, height: Int, maxDragHeight: Int) {
    }
}
