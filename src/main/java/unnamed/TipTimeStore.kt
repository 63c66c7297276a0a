package unnamed

/** When the call-show tip dialog was last shown (kept in the app's preferences). */
object TipTimeStore {
    @JvmStatic
    fun setLastShowTime(time: Long) = PrefStore.putLong(StringDecoder.decrypt(""), time)
}
