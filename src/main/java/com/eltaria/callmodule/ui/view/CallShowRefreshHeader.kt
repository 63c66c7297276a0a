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

    override fun 肮沊荹絖淾琮蘒摕呀糏鏢顤(
        refreshLayout: u9d9cu4e66u5ab0, oldState: RefreshState, newState: RefreshState
    ) {
        when (newState) {
            RefreshState.None, RefreshState.PullDownToRefresh -> stateView.text = StringDecoder.decrypt("")

            RefreshState.Refreshing -> stateView.text = StringDecoder.decrypt("")

            RefreshState.ReleaseToRefresh -> stateView.text = StringDecoder.decrypt("")
            else -> {}
        }
    }
    override fun 汣妔硺(percent: Float, offset: Int, height: Int) {}

    override fun 箮塚飠颾轔(
        isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int
    ) {}

    override fun 臄揕綅(refreshLayout: u9d9cu4e66u5ab0, height: Int, extendHeight: Int) {}

    override fun 躉繱冮猈舽莮凚谽羅瑕骉(refreshLayout: u9d9cu4e66u5ab0, success: Boolean): Int {
        if (success) {
            stateView.text = StringDecoder.decrypt("")
        } else {
            stateView.text = StringDecoder.decrypt("")
        }
        preferences?.edit()?.putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())?.apply()
        return 500 //延迟500毫秒之后再弹回
    }

    override fun 駂薢乚荺敺囼聲紤麙(refreshLayout: u9d9cu4e66u5ab0, height: Int, maxDragHeight: Int) {
        lottieView.箮塚飠颾轔()
    }

    override fun 阩枞豭嗗牝鮒曂墡赧獽(): Boolean {
        return false
    }

    override fun 赣魬緡趗(footer: u53ffu883bu5837u965au888b, height: Int, maxDragHeight: Int) {
    }
}
