/*
 * Runs flow emission in another coroutine context without dispatching: a collector is wrapped to
 * emit in a given context, and a block is started on the current thread with the new context's
 * thread-local elements installed, then reverted. The file-level suppression allows use of
 * kotlinx.coroutines internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Wraps [emitter] so that it emits in [context]; a [SafeCollector] or [NoOpFlowCollector] is returned unchanged.
 */
internal fun <T> asUndispatchedCollector(
    emitter: Emitter<T>,
    context: CoroutineContext
): Emitter<T> {
    return when {
        emitter is SafeCollector<*> -> emitter as Emitter<T>
        emitter is NoOpFlowCollector -> emitter as Emitter<T>
        else -> UndispatchedContextCollector(emitter, context)
    }
}

internal suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any = threadContextElements(newContext),
    block: suspend (V) -> T
): T {
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldState = updateThreadContext(newContext, countOrElement)
        try {
            // The block runs directly on a continuation that reports newContext as its context
            block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(uCont, newContext))
        } finally {
            // This runs whether the block returns a result, throws or first suspends, so the
            // caller's thread-local values are back in place when this call returns.
            restoreThreadContext(newContext, oldState)
        }
    }
}
