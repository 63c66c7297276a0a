/*
 * Wraps PrefStore with one string slot under a fixed key, plus keyed boolean, long and string
 * accessors that pass straight through.
 */
package unnamed

typealias AdPrefs = PreferenceStore

object PreferenceStore {
    @JvmField
    val KEY_NAME = StringHelper.decrypt("")
    @JvmField
    val KEY_VALUE = StringHelper.decrypt("")

    /**
     * Always true; no stored flag is read here.
     */
    val isEnabled: Boolean get() = true

    /**
     * The double is stored as its toString text in the same slot that getString reads, so reading
     * it back needs parsing.
     */
    fun putDouble(value: Double) {
        putString(value.toString())
    }

    fun getString(): String {
        return PrefStore.getString(StringHelper.decrypt(""))
    }

    fun putString(value: String) {
        PrefStore.putString(StringHelper.decrypt(""), value)
    }

    fun putString(key: String, value: String) = PrefStore.putString(key, value)

    fun getBoolean(key: String, defValue: Boolean): Boolean = PrefStore.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        PrefStore.putBoolean(key, value)
    }

    fun getLong(key: String, defValue: Long = 0L): Long = PrefStore.getLong(key, defValue)

    fun putLong(key: String, value: Long) {
        PrefStore.putLong(key, value)
    }
}
