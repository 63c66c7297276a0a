package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** Pages registered under a name, so that other parts of the app can find the one open now. */
object ActionRegistry {
    private val pages = HashMap<String, WeakReference<Activity>>()

    @JvmStatic
    @Synchronized
    fun register(name: String, activity: Activity) {
        pages[name] = WeakReference(activity)
    }

    @JvmStatic
    @Synchronized
    fun get(name: String): Activity? = pages[name]?.get()
}
