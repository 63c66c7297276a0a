package unnamed

import java.util.Calendar

/** The name callers use for the app's common helpers (see CommonUtils.kt). */
object CommonUtils {
    fun getPackageName(context: android.content.Context): String = context.packageName

    /** Midnight of the calendar's day, in millis. */
    @JvmStatic
    fun getStartOfDayMillis(calendar: Calendar): Long {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        return getMillisTruncatedToMinute(calendar)
    }
}

/** Midnight of the calendar's day, in the form callers use: calendar.getStartOfDayMillis(). */
fun Calendar.getStartOfDayMillis(): Long = startOfDayMillis
