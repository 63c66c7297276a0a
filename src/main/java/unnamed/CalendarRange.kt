package unnamed

/** Wi-Fi and mobile bytes of one day and of its month. */
data class CalendarRange(
    val dayWifiBytes: Long,
    val dayMobileBytes: Long,
    val monthWifiBytes: Long,
    val monthMobileBytes: Long
)
