/*
 * Every key name and the store ID are produced by DataParser.decrypt when the object is first
 * initialized, so they stay fixed for the life of the process. All the accessors read and write
 * one shared MMKV instance. The typed getters fall back to false when a key has never been
 * written. The generic encodeString, encodeBool, encodeLong and decodeBool helpers accept any key,
 * and setLocation writes through encodeBool.
 */
package unnamed

import com.tencent.mmkv.MMKV

/** Local app preference storage backed by MMKV. */
object SettingsStore3 {

    @JvmField val KEY_HINT_SHOWN = DataParser.decrypt("")
    @JvmField val KEY_FIRST_RUN = DataParser.decrypt("")
    @JvmField val KEY_CACHE_FLAG = DataParser.decrypt("")
    @JvmField val KEY_TIMESTAMP = DataParser.decrypt("")
    @JvmField val KEY_GUEST_MODE = DataParser.decrypt("")
    @JvmField val KEY_DEBUG = DataParser.decrypt("")
    @JvmField val KEY_ENABLE_PUSH = DataParser.decrypt("")
    @JvmField val KEY_SHOW_TIP = DataParser.decrypt("")
    @JvmField val KEY_AUTO_LOGIN = DataParser.decrypt("")
    @JvmField val KEY_SOUND = DataParser.decrypt("")
    @JvmField val KEY_VIBRATE = DataParser.decrypt("")
    @JvmField val KEY_NIGHT_MODE = DataParser.decrypt("")
    @JvmField val KEY_DARK_THEME = DataParser.decrypt("")
    @JvmField val KEY_LOCATION = DataParser.decrypt("")
    @JvmField val KEY_LAST_SYNC = DataParser.decrypt("")
    @JvmField val KEY_TOKEN = DataParser.decrypt("")

    /**
     * Fields initialize in declaration order, so the keys exist before the store. If mmkvWithID
     * returns null, the !! makes object initialization throw, and any first access to
     * SettingsStore3 then fails.
     */
    @JvmField val store: MMKV = MMKV.mmkvWithID(DataParser.decrypt(""))!!

    fun isFirstRun() = store.decodeBool(KEY_FIRST_RUN, false)

    fun setFirstRun(value: Boolean) {
        store.encode(KEY_FIRST_RUN, value)
    }

    fun setCacheFlag(value: Boolean) {
        store.encode(KEY_CACHE_FLAG, value)
    }

    fun isGuestMode() = store.decodeBool(KEY_GUEST_MODE, false)

    fun setLastSync(timestamp: Long) {
        store.encode(KEY_LAST_SYNC, timestamp)
    }

    fun setGuestMode(value: Boolean) {
        store.encode(KEY_GUEST_MODE, value)
    }

    fun isCacheFlag() = store.decodeBool(KEY_CACHE_FLAG, false)

    /**
     * Exposed to Java as a static method so callers can read any key with their own default, as
     * isDebug does for KEY_DEBUG.
     */
    @JvmStatic
    fun decodeBool(
        key: String,
        defaultValue: Boolean) = store.decodeBool(key, defaultValue)

    fun isDebug() = decodeBool(KEY_DEBUG, false)

    fun setSound(value: Boolean) {
        store.encode(KEY_SOUND, value)
    }

    @JvmStatic
    fun setLocation(works: Boolean) {
        encodeBool(KEY_LOCATION, works)
    }

    @JvmStatic
    fun encodeString(key: String, value: String): Boolean {
        return store.encode(key, value)
    }

    @JvmStatic
    fun encodeBool(key: String, value: Boolean) = store.encode(key, value)

    @JvmStatic
    fun encodeLong(key: String, value: Long): Boolean {
        return store.encode(key, value)
    }
}
