package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.router.service.IToolScreenService
import com.calvevan.major.business.systemaction.SystemActionReceiver
import com.calvevan.major.module.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val events = mutableListOf<String>()

    private val recorder = object : ActivityCallbacks.LifecycleListener {
        override fun onActivityCreated2(activity: Activity) {}
        override fun onActivityResumed2(activity: Activity) { events += "foreground" }
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onAppBackground(activity: Activity) { events += "background" }
    }

    @Test
    fun leavingTheAppDispatchesBackgroundAndComingBackDispatchesForeground() {
        ActivityCallbacks.addListener(recorder)
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            assertEquals(emptyList<String>(), events)
            controller.pause().stop()
            assertEquals(listOf("background"), events)
            controller.restart().start().resume()
            assertEquals(listOf("background", "foreground"), events)
        } finally {
            ActivityCallbacks.listeners.remove(recorder)
        }
    }

    @Test
    fun providersAreFoundByTheirInterfaces() {
        assertTrue(ARouter.getInstance().navigation(IToolScreenService::class.java) is ToolScreenServiceImpl)
        assertTrue(ARouter.getInstance().navigation(AppInfoProvider::class.java) is AppModuleServiceImpl)
    }

    @Test
    fun routeInterceptorLetsALinkThroughWhenNotLoggedIn() {
        var result = ""
        val interceptor = RouteInterceptor().apply { init(RuntimeEnvironment.getApplication()) }
        interceptor.process(Postcard("/app/page", "app", Uri.parse("app://open/page"), null), object : InterceptorCallback {
            override fun onContinue(postcard: Postcard) { result = "continue" }
            override fun onInterrupt(exception: Throwable?) { result = "interrupt" }
        })
        assertEquals("continue", result)
    }

    class Subscriber {
        var received: NotificationEvent? = null
        @Subscribe
        fun onEvent(event: NotificationEvent) { received = event }
    }

    @Test
    fun systemActionReceiverPostsANotificationEvent() {
        val subscriber = Subscriber()
        EventBus.getDefault().register(subscriber)
        try {
            SystemActionReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent(StringDecoder.decrypt("")))
            assertTrue(subscriber.received != null)
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }
}
