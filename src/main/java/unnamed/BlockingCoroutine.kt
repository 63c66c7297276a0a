/*
 * Runs a coroutine to completion while blocking the calling thread. joinBlocking keeps draining
 * the optional event loop and parking until the task completes, and afterCompletion unparks that
 * thread when a different thread finishes the task. The result is then read from the task state,
 * and a wrapped exception is rethrown instead of returned.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingCoroutine<T>(
    context: CoroutineContext,
    @JvmField val thread: Thread,
    @JvmField val eventLoop: EventLoop?
) : AbstractTask<T>(context, true) {
    override val isScopedCoroutine: Boolean get() = true

    override fun afterCompletion(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() !== thread)
            // Unparking is skipped on the owning thread, because joinBlocking rechecks isCompleted
            // there on its own.
            LockSupport.unpark(thread)
    }

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        TimeSourceHolder.currentOrNull()?.registerTimeLoopThread()
        try {
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    @Suppress("DEPRECATION")
                    if (Thread.interrupted()) throw InterruptedException().also { cancelCoroutine(it) }
                    // Without an event loop the thread parks with no time limit, until
                    // afterCompletion unparks it.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (isCompleted) break
                    val currentTime: TimeSource? = TimeSourceHolder.currentOrNull()
                    if (currentTime != null) {
                        // When a TimeSource is installed, the wait is handed to it instead of
                        // parking the thread.
                        currentTime.scheduleResume(this@BlockingCoroutine, parkNanos)
                        continue
                    }
                    LockSupport.parkNanos(this@BlockingCoroutine, parkNanos)
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            TimeSourceHolder.currentOrNull()?.unregisterTimeLoopThread()
        }
        // now return result
        val state = state.unwrap()
        (state as? ExceptionWrapper)?.let { throw it.cause }
        return state as T
    }
}
