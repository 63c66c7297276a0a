/*
 * Keeps network traffic totals by turning cumulative byte counters into stored deltas. Each public
 * query first lazily opens the preferences. Then recordTraffic compares the current mobile and
 * total counters with the saved snapshot, inserts positive differences as database rows and saves
 * the new snapshot. Sums over those rows answer the query. Type 2 rows hold mobile bytes, and type
 * 1 rows hold total minus mobile.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.xm.netstat.database.NetStatDatabase
import java.util.Calendar

class NetStatsRepository : CalendarDataSource {

    /**
     * Stays null until initPreferences runs; until then the getters return 0 and the save methods
     * do nothing.
     */
    @JvmField
    var preferences: SharedPreferences? = null

    fun getLastMobileBytes() =
        preferences?.getLong("last_time_mobile_bytes", 0) ?: 0L

    fun getLastWifiBytes() =
        preferences?.getLong("last_time_wifi_bytes", 0) ?: 0L

    override fun getRangeForDay(context: Context, day: Calendar): CalendarRange {
        initPreferences(context)
        recordTraffic(context)

        // Argument order is type 1 for the day, type 2 for the day, type 1 for the month and type
        // 2 for the month, all taken from the calendar passed in as day.
        return CalendarRange(
            sumDailyBytes(context, 1, day),
            sumDailyBytes(context, 2, day),
            sumMonthlyBytes(context, 1, day),
            sumMonthlyBytes(context, 2, day)
        )
    }

    /**
     * 计算两个时间戳之间的流量
     */
    override fun countEventsBetween(context: Context, startMillis: Long, endMillis: Long): Long {
        initPreferences(context)
        recordTraffic(context)
        // Only type 2 rows, the mobile deltas, are summed here.
        return sumBytesBetween(context, 2, startMillis, endMillis)
    }

    // ---------------- 内部工具 ----------------

    fun initPreferences(context: Context) {
        if (preferences == null) {
            preferences =
                context.getSharedPreferences("net_work_all_bytes", Context.MODE_PRIVATE)
        }
    }

    fun saveLastMobileBytes(bytes: Long) =
        preferences?.edit()?.putLong("last_time_mobile_bytes", bytes)?.apply()

    fun saveLastWifiBytes(bytes: Long) =
        preferences?.edit()?.putLong("last_time_wifi_bytes", bytes)?.apply()


    /**
     * Synchronized so two callers cannot read the same snapshot and insert the same delta twice.
     */
    @Synchronized
    fun recordTraffic(context: Context) {
        val lastMobile = getLastMobileBytes()
        val lastWifi = getLastWifiBytes()

        val currentMobile = CalendarUtils.getMobileBytes()
        val currentTotal = CalendarUtils.getTotalBytes()
        val currentWifi = currentTotal - currentMobile

        // A zero snapshot means there is no baseline yet, so the first call only stores one. A
        // counter that fell below the snapshot inserts nothing and only rebaselines. Example: with
        // a snapshot of 1000 and a counter of 1500, a 500-byte type 2 row is inserted.
        if (lastMobile != 0L && currentMobile > lastMobile) {
            val delta = currentMobile - lastMobile
            val dao = NetStatDatabaseProvider.getDatabase(context)?.netStatDao()
            dao?.insertStat(
                NetStatEntity(
                    day = System.currentTimeMillis(),
                    bytes = delta,
                    type = 2
                )
            )
        }

        if (lastWifi != 0L && currentWifi > lastWifi) {
            val delta = currentWifi - lastWifi
            val dao = NetStatDatabaseProvider.getDatabase(context)?.netStatDao()
            dao?.insertStat(
                NetStatEntity(
                    day = System.currentTimeMillis(),
                    bytes = delta,
                    type = 1
                )
            )
        }

        // Saved even when no row was inserted, so later deltas are measured from this reading.
        saveLastMobileBytes(currentMobile)
        saveLastWifiBytes(currentWifi)
    }


    override fun queryEvents(
        context: Context,
        startMillis: Long,
        endMillis: Long
    ): List<AppTrafficInfo> {

        // Always returns a new empty list; no per-app rows are read.
        return ArrayList()
    }

    fun sumDailyBytes(context: Context, type: Int, day: Calendar): Long {
        val start = CalendarUtils.getDayStart(day)
        val end = CalendarUtils.getDayEnd(day)
        return sumBytesBetween(context, type, start, end)
    }

    fun sumMonthlyBytes(context: Context, type: Int, month: Calendar): Long {
        val start = CalendarUtils.getMonthStart(month)
        val end = CalendarUtils.getMonthEnd(month)
        return sumBytesBetween(context, type, start, end)
    }

    fun sumBytesBetween(context: Context, type: Int, start: Long, end: Long): Long {
        val dao = NetStatDatabaseProvider.getDatabase(context)?.netStatDao()
        // Yields 0 when the database or DAO is unavailable or no rows match.
        return dao?.queryStats(start, end, type)?.sumOf { it.bytes } ?: 0L
    }

    companion object
}
