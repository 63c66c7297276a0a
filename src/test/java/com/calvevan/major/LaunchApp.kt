package com.calvevan.major

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer
import java.io.File

/**
 * Starts the app the way a launcher does, hosted by Robolectric:
 *   mvn -q test -Dtest=LaunchApp
 * and writes target/app/screen.png and target/app/screen-views.txt. The server stand-in runs meanwhile
 * (its host is the setting app.host).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val server = BackendServer.start()
        System.setProperty("app.host", server.url())
        try {
            launchApp()
        } finally {
            System.clearProperty("app.host")
            server.stop()
        }
    }

    private fun launchApp() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest of ${app.packageName}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val png = ScreenDump.write(activity, File(System.getProperty("app.out", "target/app")), "screen")
        println("Launched ${cls.name} in ${app.javaClass.name}; screenshot ${png.absolutePath}")
    }
}
