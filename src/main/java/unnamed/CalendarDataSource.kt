package unnamed

import android.content.Context
import androidx.annotation.WorkerThread
import java.util.Calendar

interface CalendarDataSource {

    @WorkerThread
    fun queryEvents(
        context: Context,
        startMillis: Long,
        endMillis: Long
    ): List<AppTrafficInfo>

    @WorkerThread
    fun getRangeForDay(
        context: Context,
        day: Calendar
    ): CalendarRange

    @WorkerThread
    fun countEventsBetween(
        context: Context,
        startMillis: Long,
        endMillis: Long
    ): Long
}
