/*
 * Load-more footer for a SmartRefresh layout: it shows a looping Lottie animation while loading
 * and swaps it for a no-more-data text once the layout reports the end of the data. The layout
 * drives it through the RefreshFooter callbacks, of which only onStartAnimator and setNoMoreData
 * act. showingNoMore records which of the two views is visible, so repeated calls with the same
 * state change nothing.
 */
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
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.StringDecoder
import unnamed.ViewUtils

class CallShowRefreshFooter @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshFooter {

  private val lottieView: LottieAnimationView
  private val noMoreText: TextView
  /**
   * True while noMoreText is shown in place of lottieView.
   */
  private var showingNoMore = false

  init {
    LayoutInflater.from(context).inflate(R.layout.view_refresh_footer, this, true)
    lottieView = findViewById(R.id.lottieAnimationView)
    lottieView.setAnimation(StringDecoder.decrypt(""))
    // Once started in onStartAnimator, playback repeats without end.
    lottieView.repeatCount = ValueAnimator.INFINITE
    noMoreText = findViewById(R.id.tv_no_more)
  }

  override fun getView(): View = this
  /**
   * Translate moves the footer along with the content as it scrolls into view.
   */
  override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

  override fun setPrimaryColors(vararg colors: Int) {
    // No-op
  }

  override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    // No-op
  }

  override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    // No-op
  }

  override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    // No-op
  }

  override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    // No-op
  }

  override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    lottieView.playAnimation()
  }

  /**
   * The returned value is the delay in milliseconds the layout waits before closing the footer; 0
   * closes it at once.
   */
  override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 0

  override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    // No-op
  }

  override fun setNoMoreData(noMoreData: Boolean): Boolean {
    // Skips the visibility swap when the state is unchanged, e.g. on a second call with true.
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
    // True tells the layout that this footer displays the no-more-data state itself.
    return true
  }

  override fun isSupportHorizontalDrag(): Boolean = false
}
