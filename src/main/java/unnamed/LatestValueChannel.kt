/*
 * Implements a conflated channel on kotlinx.coroutines' internal AbstractChannel. A send either
 * hands its element straight to a waiting receiver or overwrites the single stored slot, and a
 * receive takes and clears that slot. The slot `value` holds the EMPTY marker when nothing is
 * stored, and it is changed only under `lock`. The same lock also guards receiver enqueuing.
 * Overwritten or cancelled elements go to onUndeliveredElement, and any exception from that
 * callback is rethrown only after the state change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/**
 * Channel that keeps only the latest sent element; a new element replaces the stored one.
 */
public open class LatestValueChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    protected final override val isBufferAlwaysEmpty: Boolean get() = false
    /**
     * The buffer is never reported full, so senders never suspend; it counts as empty only while
     * the slot holds EMPTY.
     */
    protected final override val isBufferEmpty: Boolean get() = value === EMPTY
    protected final override val isBufferAlwaysFull: Boolean get() = false
    protected final override val isBufferFull: Boolean get() = false

    private val lock = ReentrantLock()
    private var value: Any? = EMPTY

    // result is `OFFER_SUCCESS | Closed`
    protected override fun offerInternal(element: E): Any {
        var receive: ReceiveOrClosed<E>? = null
        lock.withLock {
            closedForSend?.let { return it }
            // The receiver queue is searched only when nothing is stored; otherwise the new
            // element simply overwrites the stored one.
            if (value === EMPTY) {
                loop@ while (true) {
                    val result = takeFirstReceiveOrPeekClosed() ?: break // break when no receivers queued
                    if (result is Closed) return result
                    // A null token means this receiver could not be resumed, and the loop moves on
                    // to the next queued one.
                    val token = result.tryResumeReceive(element, idempotent = null)
                    if (token != null) {
                        assert { token === RESUME_TOKEN }
                        receive = result
                        break@loop
                    }
                }
            }
            // no receiver took the element: it becomes the stored value
            if (receive == null) {
                // The new element is already stored when the exception for the overwritten element
                // propagates.
                replaceValue(element)?.let { throw it }
                return OFFER_SUCCESS
            }
        }
        // The resume is completed after the lock is released, so receiver code does not run while
        // holding it.
        receive!!.completeResumeReceive(element)
        return receive!!.offerResult
    }

    // Result is `E | POLL_FAILED | Closed`
    protected override fun pollInternal(): Any? {
        lock.withLock {
            val result = value
            if (result === EMPTY) return closedForSend ?: POLL_FAILED
            value = EMPTY
            return result
        }
    }

    // Result is `E | POLL_FAILED | ALREADY_SELECTED | Closed`
    protected override fun pollSelectInternal(select: SelectInstance<*>): Any? {
        lock.withLock {
            val result = value
            if (result === EMPTY) return closedForSend ?: POLL_FAILED
            // A select clause must win trySelect before the slot is cleared; if another clause
            // already won, the value stays stored.
            if (!select.trySelect()) return ALREADY_SELECTED
            value = EMPTY
            return result
        }
    }

    /**
     * Swaps the slot to `new` and returns, rather than throws, any exception from
     * onUndeliveredElement for the old element, so callers can finish their locked work first. An
     * EMPTY old value triggers no callback. Example: if the slot holds 5, replaceValue(7) calls
     * the callback with 5 and leaves 7 stored.
     */
    private fun replaceValue(new: Any?): UndeliveredElementException? =
        value.let { old ->
            var undeliveredElementException: UndeliveredElementException? = null
            @Suppress("UNCHECKED_CAST")
            if (old !== EMPTY) undeliveredElementException = onUndeliveredElement?.callUndeliveredElementCatchingException(old as E)
            value = new
            undeliveredElementException
        }

    /**
     * The stored element is cleared under the lock, then base cleanup runs, and only then is a
     * callback exception rethrown.
     */
    override fun onCancelIdempotent(wasClosed: Boolean) {
        val undeliveredElementException = lock.withLock {
            replaceValue(EMPTY)
        }
        super.onCancelIdempotent(wasClosed)
        undeliveredElementException?.let { throw it }
    }

    /**
     * Taking the lock here means a receiver cannot be queued between a sender's queue search and
     * its write to the slot.
     */
    override fun enqueueReceive(receive: Receive<E>): Boolean {
        lock.withLock {
            return super.enqueueReceive(receive)
        }
    }

    override val bufferDebugString: String get() = "(value=$value)"
}
