package unnamed

import android.content.Context
import com.xm.netstat.database.NetStatDatabase

/** The one traffic database of the app. */
object NetStatDatabaseProvider {
    private var database: NetStatDatabase? = null

    @JvmStatic
    @Synchronized
    fun getDatabase(context: Context): NetStatDatabase? {
        if (database == null) {
            database = NetStatDatabase(context.applicationContext)
        }
        return database
    }
}
