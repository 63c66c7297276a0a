package unnamed

/** Remembers the name of the ringtone file last set as the phone's ringtone. */
object RingtoneNameStore {
    private const val KEY_RINGTONE_NAME = "ringtone_name"

    @JvmStatic
    fun saveRingtoneName(name: String) {
        KeyValueStore.encodeString(KEY_RINGTONE_NAME, name)
    }
}
