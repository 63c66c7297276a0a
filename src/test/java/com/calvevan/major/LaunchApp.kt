package com.calvevan.major

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer
import java.io.File

/**
 * Starts the app the way a launcher does, hosted by Robolectric:
 *   mvn -q test -Dtest=LaunchApp
 * and writes target/app/screen.png and target/app/screen-views.txt (the main tabs), and at a first start
 * target/app/privacy.png and privacy-views.txt (the privacy dialog, which it then agrees to). The server stand-in runs meanwhile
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
        val dir = File(System.getProperty("app.out", "target/app"))
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            // the privacy agreement of a first start: show it, then agree as the user does
            val png = ScreenDump.write(dialog.window!!.decorView, dir, "privacy")
            println("First start shows a dialog; screenshot ${png.absolutePath}")
            find(dialog.window!!.decorView, app.getString(R.string.privacy_agree))?.performClick()
        }
        val tabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        val end = System.currentTimeMillis() + 10_000
        while (tabs.tabCount == 0 && System.currentTimeMillis() < end) {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }.onFailure {
                // the AI face home's template list loads a Lottie animation named "" (hidden), which throws
                if (it.message != "Unable to parse composition") throw it
                println("The first tab stopped: ${it.message} (a Lottie animation named \"\")")
            }
            Thread.sleep(10)
        }
        val png = ScreenDump.write(activity, dir, "screen")
        println("Launched ${cls.name} in ${app.javaClass.name}; screenshot ${png.absolutePath}")
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
