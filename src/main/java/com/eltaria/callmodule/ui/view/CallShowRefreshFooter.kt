package com.eltaria.callmodule.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.eltaria.callmodule.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import unnamed.u53ffu883bu5837u965au888b
import unnamed.u586au5654u530au7ff9u6626u52dcu7730u8cadu8009u92ebu84e2u9682
import unnamed.u9d9cu4e66u5ab0
import unnamed.StringDecoder
import unnamed.ViewUtils

class CallShowRefreshFooter @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), u586au5654u530au7ff9u6626u52dcu7730u8cadu8009u92ebu84e2u9682 {

  private val lottieView: LottieAnimationView
  private val noMoreText: TextView
  private var showingNoMore = false

  init {
    LayoutInflater.from(context).inflate(R.layout.view_refresh_footer, this, true)
    lottieView = findViewById(R.id.lottieAnimationView)
    lottieView.setAnimation(StringDecoder.decrypt(""))
    lottieView.repeatCount = ValueAnimator.INFINITE
    noMoreText = findViewById(R.id.tv_no_more)
  }

  override fun getView(): View = this
  override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

  override fun setPrimaryColors(vararg colors: Int) {
    // No-op
  }

  override fun onInitialized(kernel: u53ffu883bu5837u965au888b, height: Int, maxDragHeight: Int) {
    // No-op
  }

  override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    // No-op
  }

  override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    // No-op
  }

  override fun onReleased(refreshLayout: u9d9cu4e66u5ab0, height: Int, maxDragHeight: Int) {
    // No-op
  }

  override fun onStartAnimator(refreshLayout: u9d9cu4e66u5ab0, height: Int, maxDragHeight: Int) {
    lottieView.playAnimation()
  }

  override fun onFinish(refreshLayout: u9d9cu4e66u5ab0, success: Boolean): Int = 0

  override fun onStateChanged(refreshLayout: u9d9cu4e66u5ab0, oldState: RefreshState, newState: RefreshState) {
    // No-op
  }

  override fun setNoMoreData(noMoreData: Boolean): Boolean {
    if (showingNoMore != noMoreData) {
      showingNoMore = noMoreData
      if (noMoreData) {
        ViewUtils.show(noMoreText)
        ViewUtils.hide(lottieView)
      } else {
        ViewUtils.show(lottieView)
        ViewUtils.hide(noMoreText)
      }
    }
    return true
  }

  override fun isSupportHorizontalDrag(): Boolean = false
}
