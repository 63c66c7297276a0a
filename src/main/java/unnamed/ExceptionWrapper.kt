/*
 * Wraps a throwable with a handled flag that can be set once across threads: the compare-and-set
 * from 0 to 1 in makeHandled succeeds only for the first caller.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.jvm.JvmField

public open class ExceptionWrapper(
    @JvmField public val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * Must stay a volatile Int named _handled, because HANDLED_UPDATER looks the field up by that
     * name.
     */
    @JvmField
    @Volatile
    public var _handled: Int = if (handled) 1 else 0

    override fun toString(): String = "${ObjectDescriber.describe(this)}[$cause]"

    public fun makeHandled(): Boolean =
        HANDLED_UPDATER.compareAndSet(this, 0, 1)

    public fun isHandled(): Boolean =
        _handled != 0

    public companion object {
        @JvmField
        public val HANDLED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(ExceptionWrapper::class.java, "_handled")
    }
}
