package unnamed

import java.text.DecimalFormat

/**
 * Names and number texts of themes.
 */
object FileNameHelper {
    /** Counts in ten-thousands, one decimal. */
    @JvmStatic
    fun numberFormat(): DecimalFormat = DecimalFormat("0.0")
}
