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

    /** Page events (the callers' names): EventTracker4's event with a page and two values. */
    val reporter get() = this

    @JvmStatic
    fun report(eventName: String, page: String, param2: String?, param3: String?) = track(eventName, page, param2, param3)

    @JvmStatic
    fun track(eventName: String, page: String, param2: String?, param3: String?) =
        EventTracker4.trackEventWithRequiredParam(eventName, page, param2, param3)
}
