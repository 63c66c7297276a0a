/*
 * Inline wrapper whose single field holds either an ordinary value or a ClosedCause marker, and
 * each accessor checks for that marker to report closure, return the cause or return the value.
 */
package unnamed

import kotlin.jvm.JvmField

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
@JvmInline
value class ValueResult<out T>(val value: Any?) {
    class ClosedCause(@JvmField val cause: Throwable?) {
        /**
         * Equality compares only the wrapped cause, so two markers with null causes are equal.
         */
        override fun equals(other: Any?) = other is ClosedCause && cause == other.cause
        override fun hashCode() = cause?.hashCode() ?: 0
        override fun toString() = "Closed($cause)"
    }

    // Only valid when the held value is a closed marker
    val closeCause: Throwable?
        get() {
            check(value is ClosedCause) { "Channel was not closed" }
            return value.cause
        }

    val isClosed: Boolean
        get() = value is ClosedCause

    val valueOrThrow: Any?
        get() {
            if (value is ClosedCause) throw IllegalStateException("Channel was closed")
            return value
        }

    override fun toString(): String = if (value is ClosedCause) value.toString() else "Value($value)"

    companion object
}
