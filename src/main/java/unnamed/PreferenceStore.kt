package unnamed

object PreferenceStore {
    @JvmField
    val KEY_NAME = StringHelper.decrypt("")
    @JvmField
    val KEY_VALUE = StringHelper.decrypt("")

    val isEnabled: Boolean get() = true

    fun putDouble(value: Double) {
        putString(KEY_NAME)
    }

    fun getString(): String {
        return PrefStore.getString(StringHelper.decrypt(""))
    }

    fun putString(value: String) {
        PrefStore.put(StringHelper.decrypt(""), value)
    }
}
