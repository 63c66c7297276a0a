package com.calvevan.major

import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.calvevan.major.base.utils.CommonApp
import com.calvevan.major.module.main.MainActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppBootstrap
import unnamed.AppContextHolder
import unnamed.BusinessServiceProvider
import unnamed.ServiceManager
import com.xiang.yun.common.base.services.IUserService

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherIntentStartsMainActivityAndItResumes() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, CommonApp.instance)
        assertSame(app, AppBootstrap.getAppContext())
        assertSame(app, AppContextHolder.getContext())
        assertNotNull(ServiceManager.getService(IUserService::class.java))
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
    }

    @Test
    fun providersAreFoundByClassAndPath() {
        assertNotNull(ARouter.getInstance().navigation(BusinessServiceProvider::class.java))
        assertNotNull(ARouter.getInstance().build("/business/IModuleBusinessService").navigation())
    }
}
