/*
 * Builds explicit Intents that target an Activity class and starts them, copying each key/value
 * pair into the Intent's extras according to the value's runtime type. startActivity goes through
 * createIntent, which calls putExtras only when at least one pair is given. A value of a type with
 * no matching branch, such as a Byte or a ByteArray, throws IllegalAccessException, and no
 * Activity starts.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object ActivityLauncher {
    @JvmStatic
    fun startActivity(
        context: Context,
        c: Class<out Activity>,
        vararg pairs: Pair<String, Any?>) {
        // The Intent is built in full, extras included, before startActivity is called.
        context.startActivity(createIntent(context, c, pairs))
    }

    @JvmStatic
    private fun putExtras(intent: Intent, vararg pairs: Pair<String, Any?>) {
        pairs.forEach {
            val value = it.second
            // Branches are tried in order, so a value that is both Serializable and Parcelable is
            // stored as Serializable.
            when (value) {
                // Casting null to Serializable picks one putExtra overload, so the key is still
                // stored with a null value.
                null -> intent.putExtra(it.first, null as Serializable?)
                is Int -> intent.putExtra(it.first, value)
                is Long -> intent.putExtra(it.first, value)
                is CharSequence -> intent.putExtra(it.first, value)
                is String -> intent.putExtra(it.first, value)
                is Float -> intent.putExtra(it.first, value)
                is Double -> intent.putExtra(it.first, value)
                is Char -> intent.putExtra(it.first, value)
                is Short -> intent.putExtra(it.first, value)
                is Boolean -> intent.putExtra(it.first, value)
                is Serializable -> intent.putExtra(it.first, value)
                is Bundle -> intent.putExtra(it.first, value)
                is Parcelable -> intent.putExtra(it.first, value)
                is Array<*> -> when {
                    // Object arrays are stored as Serializable; the element type is checked with
                    // isArrayOf, and any other element type falls through to the exception below.
                    value.isArrayOf<CharSequence>() -> intent.putExtra(it.first, value as Serializable)
                    value.isArrayOf<String>() -> intent.putExtra(it.first, value as Serializable)
                    value.isArrayOf<Parcelable>() -> intent.putExtra(it.first, value as Serializable)
                    else -> throw IllegalAccessException(
                        StringDecoder.decrypt("")
                                + it.first
                                + StringDecoder.decrypt("")
                                + value::class.java.name)
                }
                is IntArray -> intent.putExtra(it.first, value)
                is LongArray -> intent.putExtra(it.first, value)
                is FloatArray -> intent.putExtra(it.first, value)
                is DoubleArray -> intent.putExtra(it.first, value)
                is CharArray -> intent.putExtra(it.first, value)
                is ShortArray -> intent.putExtra(it.first, value)
                is BooleanArray -> intent.putExtra(it.first, value)
                else -> throw IllegalAccessException(
                    StringDecoder.decrypt("")
                            + it.first
                            + StringDecoder.decrypt("")
                            + value::class.java.name)
            }
        }
    }

    @JvmStatic
    fun <T> createIntent(context: Context, c: Class<out T>, pairs: Array<out Pair<String, Any?>>): Intent {
        // An explicit Intent aimed at class c; the generic T accepts any class, not only
        // Activities.
        val intent = Intent(context, c)
        // With an empty array, no extras are added and the Intent is returned bare.
        if (!pairs.isNullOrEmpty()) {
            putExtras(intent, *pairs)
        }
        return intent
    }
}
