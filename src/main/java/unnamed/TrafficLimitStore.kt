/*
 * Stores monthly and daily traffic limits as longs in the private traffic_limit preferences.
 * getPreferences opens these lazily and caches them in a shared field. A limit that was never set
 * reads back as 0.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object TrafficLimitStore {
    @JvmField
    var preferences: SharedPreferences? = null

    fun setMonthTrafficLimit(context: Context, bytes: Long) {
        getPreferences(context).edit().putLong("KEY_MONTH_TRAFFIC_LIMIT", bytes).apply()
    }

    fun getMonthTrafficLimit(context: Context): Long {
        return getPreferences(context).getLong("KEY_MONTH_TRAFFIC_LIMIT", 0L)
    }

    fun setDayTrafficLimit(context: Context, bytes: Long) {
        getPreferences(context).edit().putLong("KEY_DAY_TRAFFIC_LIMIT", bytes).apply()
    }

    fun getDayTrafficLimit(context: Context): Long {
        return getPreferences(context).getLong("KEY_DAY_TRAFFIC_LIMIT", 0L)
    }

    fun getPreferences(context: Context): SharedPreferences {
        // The first caller's context opens the file; later calls reuse the cached instance and
        // ignore their own context.
        if (preferences == null) {
            preferences = context.getSharedPreferences("traffic_limit", Context.MODE_PRIVATE)
        }
        return preferences!!
    }
}
