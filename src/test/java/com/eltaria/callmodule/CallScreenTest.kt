package com.eltaria.callmodule

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.telecom.Call
import android.view.MotionEvent
import android.view.View
import com.eltaria.callmodule.call.CallActivity
import com.eltaria.callmodule.call.CallShowInCallService
import com.eltaria.callmodule.call.CallView
import com.eltaria.callmodule.data.model.ThemeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.ThemeRepository
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask

@RunWith(RobolectricTestRunner::class)
class CallScreenTest {
    private val adapterCalls = mutableListOf<String>()
    private val lottieExecutor = LottieTask.EXECUTOR

    @After
    fun restoreLottie() {
        LottieTask.EXECUTOR = lottieExecutor
    }

    @Before
    fun clearThemes() {
        // The call view's Lottie animations are named by hidden strings (""), whose load fails and throws;
        // the test gives Lottie's loader no thread so that nothing is loaded.
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication())
        LottieTask.EXECUTOR = Executor { }
        ThemeRepository.getBox().getAll().forEach { ThemeRepository.removeTheme(it) }
    }

    /** A ringing call from [number] whose answer/reject reach a recording in-call adapter. */
    private fun ringingCall(number: String): Call {
        val iAdapter = Class.forName("com.android.internal.telecom.IInCallAdapter")
        val proxy = Proxy.newProxyInstance(iAdapter.classLoader, arrayOf(iAdapter)) { _, m, _ ->
            adapterCalls += m.name; null
        }
        val adapter = ReflectionHelpers.callConstructor(Class.forName("android.telecom.InCallAdapter"),
            ReflectionHelpers.ClassParameter(iAdapter, proxy))
        val call = ReflectionHelpers.callConstructor(Call::class.java,
            ReflectionHelpers.ClassParameter(Class.forName("android.telecom.Phone"), null),
            ReflectionHelpers.ClassParameter(String::class.java, "call-1"),
            ReflectionHelpers.ClassParameter(adapter.javaClass, adapter),
            ReflectionHelpers.ClassParameter(String::class.java, "pkg"),
            ReflectionHelpers.ClassParameter(Int::class.javaPrimitiveType, 35))
        ReflectionHelpers.setField(call, "mState", Call.STATE_RINGING)
        val ctor = Call.Details::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        ctor.isAccessible = true
        val args = ctor.parameterTypes.map {
            when (it) {
                Uri::class.java -> Uri.fromParts("tel", number, null)
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        }
        ReflectionHelpers.setField(call, "mDetails", ctor.newInstance(*args.toTypedArray()))
        return call
    }

    private fun ring(number: String): CallActivity {
        val service = Robolectric.setupService(CallShowInCallService::class.java)
        service.onCallAdded(ringingCall(number))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CallActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(CallActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aRingingCallShowsTheCurrentThemesVideoBehindTheNumberAndAnswersAndRejects() {
        ThemeRepository.saveTheme(ThemeData(id = "t1", videoUrl = "http://host/t1.mp4", isCurrentTheme = true))
        ThemeRepository.saveTheme(ThemeData(id = "t2", videoUrl = "http://host/t2.mp4"))
        val activity = ring("13800138000")
        val view = activity.callView

        assertEquals(0, view.type)
        assertEquals("http://host/t1.mp4", view.videoSource)
        assertEquals(View.VISIBLE, view.surfaceView.visibility)
        assertEquals("13800138000", view.phoneNumberText.text.toString())

        view.acceptButton.performClick()
        view.rejectButton.performClick()
        assertEquals(listOf("answerCall", "rejectCall"), adapterCalls)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun whenTheCallEndsTheIdleViewShowsTheNumberAndCallsBack() {
        val activity = ring("13800138000")
        ReflectionHelpers.callInstanceMethod<Any>(CallShowInCallService.current, "fireStateChanged",
            ReflectionHelpers.ClassParameter(Int::class.javaPrimitiveType, Call.STATE_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        val idle = activity.idleView!!
        assertEquals("13800138000", idle.phoneNumberText.text.toString())

        idle.callButton.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800138000", dial.data.toString())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutACurrentThemeTheScreenShowsThePictureBackground() {
        ThemeRepository.saveTheme(ThemeData(id = "t2", videoUrl = "http://host/t2.mp4"))
        val view = ring("10086").callView

        assertEquals(1, view.type)
        assertEquals(View.VISIBLE, view.wallpaperView.visibility)
        assertEquals(View.GONE, view.surfaceView.visibility)
    }

    @Test
    fun dragTowardsRejectStopsAtTheRejectButton() {
        val view = CallView(RuntimeEnvironment.getApplication())
        view.orientation = 1
        view.rejectLocation = intArrayOf(0, 100)
        view.centerLocation = intArrayOf(0, 400)
        view.acceptLocation = intArrayOf(0, 600)
        val t = SystemClock.uptimeMillis()
        view.handleCenterTouch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 400f, 0))
        view.handleCenterTouch(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0f, -500f, 0))

        assertEquals((100 - 400 + view.edgeThreshold).toFloat(), view.centerView.translationY)
    }

    @Test
    fun vivoCallViewLoadsThePictureThemesUrl() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val view = com.eltaria.callmodule.call.VivoCallView(activity)
        view.setType(1)
        view.setVideoSource("http://host/p1.png")
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        val request = view.wallpaperView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertEquals("http://host/p1.png", ReflectionHelpers.getField<Any>(request, "model"))
    }
}
