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
import unnamed.u53ffu883bu5837u965au888b
import unnamed.u7b9au5c7bu962du9aa3u6204u516cu6162u54fau7281
import unnamed.u9d9cu4e66u5ab0

/**
 * 下拉刷新
 */
class CallShowRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), u7b9au5c7bu962du9aa3u6204u516cu6162u54fau7281 {
    private val lottieView: LottieAnimationView
    private val dateView: TextView
    private val stateView: TextView
    private val dateFormat = SimpleDateFormat(StringDecoder.decrypt(""), Locale.getDefault())
    private val preferences: SharedPreferences?

    private var lastUpdateTime: Date? = null
    var KEY_LAST_UPDATE_TIME: String = StringDecoder.decrypt("")

    init {
        LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this, true)
        lottieView = findViewById(R.id.lottieAnimationView)
        dateView = findViewById(R.id.date)
        stateView = findViewById(R.id.state)

        lottieView.setAnimation(StringDecoder.decrypt(""))
        lottieView.repeatCount = LottieDrawable.INFINITE

        KEY_LAST_UPDATE_TIME += context.javaClass.name
        preferences = context.getSharedPreferences(StringDecoder.decrypt(""), Context.MODE_PRIVATE)
        setLastUpdateTime(Date(preferences.getLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())))
    }

    fun setLastUpdateTime(date: Date): CallShowRefreshHeader {
        lastUpdateTime = date
        dateView.text = dateFormat.format(date)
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
        refreshLayout: u9d9cu4e66u5ab0, oldState: RefreshState, newState: RefreshState
    ) {
        when (newState) {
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

    override fun onReleased(refreshLayout: u9d9cu4e66u5ab0, height: Int, extendHeight: Int) {}

    override fun onFinish(refreshLayout: u9d9cu4e66u5ab0, success: Boolean): Int {
        if (success) {
            stateView.text = StringDecoder.decrypt("")
        } else {
            stateView.text = StringDecoder.decrypt("")
        }
        preferences?.edit()?.putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())?.apply()
        return 500 //延迟500毫秒之后再弹回
    }

    override fun onStartAnimator(refreshLayout: u9d9cu4e66u5ab0, height: Int, maxDragHeight: Int) {
        lottieView.playAnimation()
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(footer: u53ffu883bu5837u965au888b, height: Int, maxDragHeight: Int) {
    }
}
