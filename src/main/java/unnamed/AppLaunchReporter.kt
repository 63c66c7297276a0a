package unnamed

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Reward-video reporting of the launch: its switch, the ad slots it watches and the report data. */
object AppLaunchReporter {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    val tags = HashSet<String>()

    @JvmField
    var reportParams: String = "{}"

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    /** Today's key for the count of shown ads. */
    @JvmStatic
    fun getTimestamp(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    @JvmStatic
    fun containsTag(placementId: String?): Boolean = placementId != null && tags.contains(placementId)

    @JvmStatic
    fun getReportParams(context: Context): String = reportParams
}
