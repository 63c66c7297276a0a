/*
 * Shows and removes two floating tip views, the Wechat tip and the forbid tip, by adding inflated
 * layouts directly to a WindowManager as application windows. Each show call first runs the
 * matching remove, so at most one view of each kind is tracked, held only through weak references
 * in this singleton. Removal detaches the view if it is still attached, drops the references, then
 * schedules a second removal pass on AppExecutors2. The Wechat tip keeps the Activity it was added
 * through and sends show and click events to analytics; the forbid tip always goes through
 * whichever Activity is on top.
 */
package unnamed

import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.calvevan.major.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.lang.ref.WeakReference

/**
 * Holds no strong reference to any Activity or view: tipViews pairs the Activity with the Wechat
 * tip view, and forbidTipView holds the forbid tip view. The two offsets are dp values converted
 * to pixels once, when the object is first used; for example, 100 dp on a density-3 screen gives a
 * 300 px top margin.
 */
object AdTipWindow {

    /** 微信提示弹窗所在 Activity 与 view 的引用 */
    @JvmField var tipViews: Pair<WeakReference<Activity>, WeakReference<View>>? = null

    /** 禁误触提示弹窗 view 引用 */
    @JvmField var forbidTipView: WeakReference<View>? = null

    /** 禁误触提示弹窗偏移量 */
    @JvmField val forbidTipOffsetY = SizeUtils.dp2px(100f)

    /** 微信提示弹窗偏移量 */
    @JvmField val wechatTipOffsetY = SizeUtils.dp2px(28f)

    /**
     * 经 AppExecutors2 调度后再次移除禁误触提示弹窗
     */
    @JvmStatic
    fun removeForbidTipAsync() {
        // Runs when AppExecutors2 gets to the task; if forbidTipView is still null then,
        // removeForbidTip returns before scheduling again, which ends the chain, while a tip shown
        // in the meantime is removed by this pass.
        removeForbidTip()
    }

    /**
     * 移除微信提示弹窗（带异步）
     */
    @JvmStatic
    fun removeWechatTip() {
        // The outer try swallows every exception without logging, so a failed removal never
        // reaches the caller.
        try {
            // Nothing is tracked, so the method returns before touching any window or scheduling
            // the second pass.
            val current = tipViews ?: return
            val activity = current.first.get()
            // If the Activity has been collected, the removeView step is skipped, but tipViews is
            // still cleared below.
            if (activity != null) {
                val windowManager = getWindowManager(activity)

                val view = tipViews?.second?.get()
                // A view with no parent is not attached to a window and removeView would reject
                // it, so only attached views are removed.
                if (view?.parent != null && windowManager != null) {
                    try {
                        windowManager.removeView(view)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                tipViews?.first?.clear()
                tipViews?.second?.clear()
            }
            // The field is cleared even when the Activity was gone, so a later show starts from
            // nothing.
            tipViews = null

            // Schedules one more pass, which repeats the removal on whatever tipViews holds when
            // it runs and returns at once if that is still null.
            AppExecutors2.execute { removeWechatTipAsync() }
        } catch (e: Exception) {
        }
    }

    /** 微信提示弹窗点击埋点 */
    @JvmStatic
    @SensorsDataInstrumented
    fun onWechatTipClick(view: View) {
        // Sends the custom analytics event first, then the SensorsData auto-track click report for
        // the same view.
        SensorsTrackUtils.trackEvent(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 移除禁误触提示弹窗（带异步）
     */
    @JvmStatic
    fun removeForbidTip() {
        if (forbidTipView == null) return
        // Uses the Activity on top now, which may differ from the one that was on top when the tip
        // was added.
        val windowManager = getTopWindowManager()

        val view = forbidTipView?.get()
        // Uses the same attached-only check as the Wechat tip, for the same reason.
        if (view?.parent != null && windowManager != null) {
            try {
                windowManager.removeView(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        forbidTipView?.clear()
        forbidTipView = null

        // Uses the same second pass as the Wechat tip, ending once forbidTipView is still null.
        AppExecutors2.execute { removeForbidTipAsync() }
    }

    /**
     * 经 AppExecutors2 调度后再次移除微信提示弹窗
     */
    @JvmStatic
    fun removeWechatTipAsync() {
        removeWechatTip()
    }

    /**
     * 显示微信提示弹窗
     */
    @JvmStatic
    fun showWechatTip() {
        // Removes any earlier tip first, so the singleton never loses track of a view that is
        // still attached.
        removeWechatTip()

        val activity = ActivityUtils.getTopActivity()
        // The layout is inflated with a null root, so its root layout params are dropped and the
        // WindowManager.LayoutParams below set its size and position.
        val layoutView = LayoutInflater.from(activity).inflate(R.layout.layout_ad_wechat_info, null)
        // The references are stored before the window is added, so a later remove call finds them
        // even if addView fails.
        tipViews = activity.let { Pair(WeakReference(it), WeakReference(layoutView)) }

        try {
            val windowManager = getWindowManager(activity) ?: return
            val targetView = tipViews?.second?.get() ?: return

            val tvTip = targetView.findViewById<TextView>(R.id.tv_tip)
            tvTip.text = StringDecoder.decrypt("")

            windowManager.addView(targetView, createWechatTipLayoutParams())

            // The show event is sent only after addView returns; an exception from addView skips
            // both this event and the click listener.
            SensorsTrackUtils.trackEvent(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
            )
            targetView.setOnClickListener { v ->
                onWechatTipClick(v)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示禁误触提示弹窗
     */
    @JvmStatic
    fun showForbidTip() {
        removeForbidTip()

        val activity = ActivityUtils.getTopActivity()
        val layoutView = LayoutInflater.from(activity).inflate(R.layout.layout_ad_forbid_tips, null)
        // The reference is stored before the window is added, as with the Wechat tip.
        forbidTipView = WeakReference(layoutView)

        try {
            val windowManager = getTopWindowManager() ?: return
            val targetView = forbidTipView?.get() ?: return

            val tvTip = targetView.findViewById<TextView>(R.id.tv_tip)
            tvTip.text = StringDecoder.decrypt("")

            // There is no click listener or analytics here; the window flags make the tip unable
            // to receive touches anyway.
            windowManager.addView(targetView, createForbidTipLayoutParams())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建禁误触提示弹窗布局参数
     */
    fun createForbidTipLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        params.format = PixelFormat.TRANSPARENT
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With TOP gravity, y is the distance from the top edge, here 100 dp.
        params.y = forbidTipOffsetY
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // No window animation, so the tip appears and disappears at once.
        params.windowAnimations = 0
        // Not focusable and not touchable, so touches and key input pass to the windows beneath
        // and the tip never intercepts a tap.
        params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION
        return params
    }

    /**
     * Looks up a system service through the given Activity and casts it; the cast throws if the
     * result is not a WindowManager.
     */
    fun getWindowManager(activity: Activity): WindowManager? {
        return activity.getSystemService(StringDecoder.decrypt("")) as WindowManager
    }

    /**
     * 创建微信提示弹窗布局参数
     */
    fun createWechatTipLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        params.format = PixelFormat.TRANSPARENT
        // Spans the full width, unlike the forbid tip, which wraps its content.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.y = wechatTipOffsetY
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        params.windowAnimations = R.style.AdTipWindowAnimation
        // Only NOT_TOUCH_MODAL is set, so the tip can take focus and receive the taps its click
        // listener needs, while touches outside it reach the windows behind.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION
        return params
    }

    /**
     * 获取栈顶 Activity 的 WindowManager
     */
    fun getTopWindowManager(): WindowManager? {
        // Returns null only when there is no top Activity; callers then skip adding or removing.
        val activity = ActivityUtils.getTopActivity() ?: return null
        return activity.getSystemService(StringDecoder.decrypt("")) as WindowManager
    }
}
