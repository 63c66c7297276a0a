package unnamed

/** The device checks under the name the pin flow calls them (see AppCheckUtils.kt). */
object DeviceChecker {
    @JvmStatic
    fun isNameMissing(): Boolean = unnamed.isNameMissing()
}
