/*
 * Room access to the net_stat table: inserts one row, and reads the rows of one type whose
 * timestamp falls within an inclusive range.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface NetStatDao {
    @Insert
    fun insertStat(stat: NetStatEntity)

    @Query("SELECT * FROM net_stat WHERE timestamp >= :from and timestamp <= :end AND type == :type")
    fun queryStats(from: Long, end: Long, type: Int): MutableList<NetStatEntity>
}
