package com.calvevan.major.base.utils

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.calvevan.major.RouteRegistry
import com.zx.network.SdkInitializer
import unnamed.ActivityCallbacks
import unnamed.ActivityTracker
import unnamed.BackAppAdListener
import unnamed.ActivityTracker2
import unnamed.AppBootstrap
import unnamed.AppBootstrap2
import unnamed.AppContextHolder
import unnamed.AppStartup
import unnamed.LifecycleListener
import unnamed.ModuleLaunchChain
import unnamed.PushNotifyManager
import unnamed.BuildInfo
import unnamed.SdkConfigurator
import unnamed.ServiceManager
import unnamed.ShortcutInitializer
import unnamed.ThirdPartySdkInitializer

/** The application: the start of the app, and the holder through which its parts reach it. */
class CommonApp : Application() {
    val context: Context
        get() = this
    val bannerHostRef: Context
        get() = this

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppBootstrap.init(this)
        AppBootstrap2.init(this)
        AppBootstrap2.initExternalDir(this)
        Utils.init(this)
        AppContextHolder.init(this)
        SdkInitializer.init(this)
        RouteRegistry.init(this)
        AppStartup.initialize(this)
        ServiceManager.initServices(this)
        ActivityCallbacks.registerLifecycle(this)
        ActivityCallbacks.addListener(ActivityTracker())
        ActivityCallbacks.addListener(BackAppAdListener())
        ModuleLaunchChain.loadHandlers(this)
        LifecycleListener.register(this)
        registerActivityLifecycleCallbacks(ActivityTracker2())
        PushNotifyManager.refreshIfStale()
        PushNotifyManager.startTimer()
        ShortcutInitializer.initShortcut(this)
        SdkConfigurator.initDisplay(this)
        ThirdPartySdkInitializer.scheduleUmengInit(this, BuildInfo.isDebugMode())
        ThirdPartySdkInitializer.scheduleBuglyInit(this)
    }

    companion object {
        @JvmStatic
        lateinit var instance: CommonApp

        @JvmStatic
        val application: CommonApp
            get() = instance

        val contextHolder: CommonApp
            get() = instance
    }
}
