package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates in the form the upload paths use. */
object DateUtils {
    @JvmStatic
    fun formatNow(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
}
