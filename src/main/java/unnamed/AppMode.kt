package unnamed

/** The app's restricted mode: the detail page then shows no login tip and counts no WeChat ringtone theme. Off unless set. */
object AppMode {
    @JvmStatic
    var restricted = false

    @JvmStatic
    fun isRestricted() = restricted
}
