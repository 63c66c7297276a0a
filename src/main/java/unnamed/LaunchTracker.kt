package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/** The day the app first started: a user is new on that day. */
object LaunchTracker {
    private const val FIRST_LAUNCH_KEY = "launch_tracker_first_launch"

    @JvmStatic
    fun isWithinToday(): Boolean {
        val now = System.currentTimeMillis()
        var firstLaunch = PrefStore.getLong(FIRST_LAUNCH_KEY, 0L)
        if (firstLaunch == 0L) {
            firstLaunch = now
            PrefStore.putLong(FIRST_LAUNCH_KEY, firstLaunch)
        }
        val day = SimpleDateFormat("yyyyMMdd", Locale.US)
        return day.format(firstLaunch) == day.format(now)
    }
}
