package unnamed

import android.net.TrafficStats
import java.util.Calendar

/** Byte counters of the device and the bounds of days and months, in millis. */
object CalendarUtils {
    @JvmStatic
    fun getMobileBytes(): Long = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes()

    @JvmStatic
    fun getTotalBytes(): Long = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()

    @JvmStatic
    fun getDayStart(day: Calendar): Long = day.startOfDayMillis

    @JvmStatic
    fun getDayEnd(day: Calendar): Long = day.startOfDayMillis + DAY_MILLIS - 1

    @JvmStatic
    fun getMonthStart(month: Calendar): Long =
        (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }.startOfDayMillis

    @JvmStatic
    fun getMonthEnd(month: Calendar): Long =
        (month.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MONTH, 1)
        }.startOfDayMillis - 1

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
}
