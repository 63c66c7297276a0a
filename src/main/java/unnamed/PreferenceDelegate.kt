/*
 * Backs a Kotlin delegated property with PreferenceStore3, choosing the typed setter or getter
 * from the runtime type of the value, always under the delegate's fixed key. Reads pass
 * defaultValue as the fallback, so the type of the default decides which getter is used. Values
 * other than Int, Long, String, Float, Double and Boolean throw IllegalArgumentException.
 */
package unnamed

import kotlin.reflect.KProperty

/**
 * 以 PreferenceStore3 存取属性值的委托
 */
class PreferenceDelegate<T>(val key: String, val defaultValue: T) {

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The property name is ignored, so two properties built with the same key share one stored
        // value.
        putValue(key, value)
    }

    fun putValue(name: String, value: T) {
        when (value) {
            is Int -> PreferenceStore3.putInt(name, value)
            is Long -> PreferenceStore3.putLong(name, value)
            is String -> PreferenceStore3.putString(name, value)
            is Float -> PreferenceStore3.putFloat(name, value)
            is Double -> PreferenceStore3.putDouble(name, value)
            is Boolean -> PreferenceStore3.putBoolean(name, value)
            else -> throw IllegalArgumentException(StringDecoder.decrypt("") + value + StringDecoder.decrypt(""))
        }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The unchecked cast holds because readValue picks the getter from defaultValue's type;
        // for example, a Long default goes through getLong and comes back as a Long.
        return readValue(key, defaultValue) as T
    }

    fun readValue(name: String, value: T): Any {
        return when (value) {
            is Int -> PreferenceStore3.getInt(name, value)
            is Long -> PreferenceStore3.getLong(name, value)
            is String -> PreferenceStore3.getString(name, value)
            is Float -> PreferenceStore3.getFloat(name, value)
            is Double -> PreferenceStore3.getDouble(name, value)
            is Boolean -> PreferenceStore3.getBoolean(name, value)
            else -> throw IllegalArgumentException(StringDecoder.decrypt("") + value + StringDecoder.decrypt(""))
        }
    }

}
