/*
 * Writes a string into AdPrefs under one key computed at initialization.
 */
package unnamed

object SettingsStore {
    @JvmField
    val key = StringDecoder.decrypt("")

    fun saveValue(value: String) {
        AdPrefs.putString(key, value)
    }
}
