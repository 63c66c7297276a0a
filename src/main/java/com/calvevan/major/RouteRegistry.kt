package com.calvevan.major

import android.app.Application
import android.os.Build
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import java.net.JarURLConnection
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * ARouter.init finds ARouter$$Root$$x / ARouter$$Providers$$x / ARouter$$Interceptors$$x by scanning
 * the APK's dex files; on a JVM (Robolectric) that scan finds nothing. Before init, hand each such
 * class on the class path to LogisticsCenter.register(String), the hook that ARouter's
 * auto-register Gradle plugin uses. On a device the class-path listing is empty and the dex scan works.
 */
object RouteRegistry {
    private const val PKG = "com.alibaba.android.arouter.routes"

    fun init(app: Application) {
        // Robolectric makes a new Application for each test but keeps ARouter's static state: start afresh
        LogisticsCenter.suspend()
        for (c in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            c.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        routeClasses().forEach { register.invoke(null, it) }
        // Interceptors make navigation hop to ARouter's thread pool; under Robolectric run it in line
        if (Build.FINGERPRINT == "robolectric") ARouter.setExecutor(InlineExecutor)
        ARouter.init(app)
    }

    private fun routeClasses(): List<String> {
        val dir = PKG.replace('.', '/')
        val files = sortedSetOf<String>()
        for (url in RouteRegistry::class.java.classLoader!!.getResources(dir)) when (url.protocol) {
            "file" -> File(url.toURI()).list()?.let { files.addAll(it) }
            "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                .map { it.name }.filter { it.startsWith("$dir/") }.forEach { files.add(it.substringAfterLast('/')) }
        }
        return files.filter { f -> listOf("Root", "Providers", "Interceptors").any { f.startsWith("ARouter\$\$$it\$\$") } }
            .map { "$PKG." + it.removeSuffix(".class") }
    }

    private object InlineExecutor : ThreadPoolExecutor(0, 1, 0, TimeUnit.SECONDS, SynchronousQueue()) {
        override fun execute(command: Runnable) = command.run()
    }
}
