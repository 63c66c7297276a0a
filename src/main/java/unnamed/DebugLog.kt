package unnamed

/** Whether the app's debug log is on: in a debuggable build. */
object DebugLog {
    @JvmStatic
    fun isEnabled(): Boolean = DeviceInfo2.isDebug()
}
