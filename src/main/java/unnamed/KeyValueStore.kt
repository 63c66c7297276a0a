/*
 * Singleton wrapper over the default MMKV instance for storing and reading booleans and strings.
 */
package unnamed

import com.tencent.mmkv.MMKV

object KeyValueStore {

    /**
     * Set when the object is first used; the !! throws if defaultMMKV returns null.
     */
    private val kv: MMKV = MMKV.defaultMMKV()!!

    fun encodeBool(key: String, value: Boolean): Boolean = kv.encode(key, value)

    fun encodeString(key: String, value: String): Boolean = kv.encode(key, value)

    fun decodeString(key: String, defaultValue: String = ""): String {
        val value: String? = kv.decodeString(key, defaultValue)
        // A null result becomes an empty string, not defaultValue.
        return value ?: ""
    }

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)
}
