package com.calvevan.major.base.utils

import android.app.Application
import android.content.Context
import com.calvevan.major.RouteRegistry
import unnamed.ActivityCallbacks
import unnamed.ActivityTracker
import unnamed.AppBootstrap
import unnamed.AppContextHolder
import unnamed.AppStartup
import unnamed.ModuleLaunchChain

/** The application: the start of the app, and the holder through which its parts reach it. */
class CommonApp : Application() {
    val context: Context
        get() = this

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppBootstrap.init(this)
        AppContextHolder.init(this)
        RouteRegistry.init(this)
        AppStartup.initialize(this)
        ActivityCallbacks.registerLifecycle(this)
        ActivityCallbacks.addListener(ActivityTracker())
        ModuleLaunchChain.loadHandlers(this)
    }

    companion object {
        @JvmStatic
        lateinit var instance: CommonApp

        @JvmStatic
        val application: CommonApp
            get() = instance
    }
}
