package unnamed

/** The ad switches: ads on, shown at once or only after the conversion check. */
object AdSwitch {
    @JvmField
    var enabled: Boolean = true

    @JvmField
    var directShow: Boolean = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun isAdEnabled(): Boolean = enabled

    @JvmStatic
    fun isShowEnabled(): Boolean = enabled && directShow

    @JvmStatic
    fun isLoadEnabled(): Boolean = enabled && !directShow

    @JvmStatic
    fun isSplashLoadEnabled(): Boolean = isLoadEnabled()

    @JvmStatic
    fun isDirectShow(): Boolean = isShowEnabled()

    @JvmStatic
    fun isCheckRequired(): Boolean = isLoadEnabled()
}
