/*
 * Writes one key/value pair into a Bundle by testing the value's runtime type and calling the
 * matching put method. Unsupported types raise IllegalArgumentException with a message that joins
 * decoded text, the key and the value's class name.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Bundle 相关的类型安全写入封装。
 *
 * 提供类型安全的 Bundle 值写入方式，根据值类型
 * 自动选择对应的 Bundle.put 方法。
 */
object BundleExtras {

    /**
     * 根据值类型自动选择 Bundle 写入方法。
     *
     * 支持所有Kotlin类型的基本数据及其数组形式，以及 Serializable 和 Parcelable 类型。
     *
     * @param pair Pair<Key Name, Value> 键值对
     * 无返回值
     */
    @JvmStatic
    fun putValue(bundle: Bundle, pair: Pair<String, Any>) {
        // The value is typed Any, not Any?, so a null value cannot reach this when and no null
        // branch is needed.
        val (key, value) = pair
        // Branches are tested top to bottom and the first match wins, so reordering changes which
        // put method stores a value. For example, a String is a CharSequence and matches that
        // branch first.
        when (value) {
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is String -> bundle.putString(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Char -> bundle.putChar(key, value)
            is Short -> bundle.putShort(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            else -> throw IllegalArgumentException(StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + value::class.java.name)
        }
    }
}
