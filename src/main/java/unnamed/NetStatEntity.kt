package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One recorded traffic step: when, how many bytes, type 1 Wi-Fi or 2 mobile. */
@Entity(tableName = "net_stat")
data class NetStatEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "timestamp") val day: Long,
    val bytes: Long,
    val type: Int
)
