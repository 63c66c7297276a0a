/*
 * Lets a coroutine give up its thread cooperatively: yieldIfNeeded first checks cancellation
 * through ensureActive, then re-dispatches only a continuation that intercepts to a
 * DispatchedContinuation.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** You can call this replace yield() */
@Suppress("UNCHECKED_CAST")
suspend fun yieldIfNeeded(): Unit = suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
    val context = uCont.context
    // Throws the Job's cancellation exception before anything is queued, so a cancelled coroutine
    // is not dispatched again.
    ensureActive(context)

    // Without a dispatched continuation there is nothing to yield to
    val holder = uCont.intercepted() as? DispatchedContinuation<Unit> ?: return@sc Unit
    // When the dispatcher would dispatch anyway, the continuation is queued behind other work and
    // the call suspends.
    if (holder.dispatcher.isDispatchNeeded(context)) {
        holder.dispatchYield(context, Unit)
        return@sc COROUTINE_SUSPENDED
    }

    val yieldContext = YieldContext()

    holder.dispatchYield(context + yieldContext, Unit)
    // The YieldContext flag set during dispatchYield decides the result; otherwise the call
    // suspends until the queued resume.
    return@sc if (yieldContext.dispatcherWasUnconfined) {
        if (holder.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
    } else {
        COROUTINE_SUSPENDED
    }
}


/**
 * A context without a Job counts as active and never throws.
 */
fun ensureActive(coroutineContext: CoroutineContext) {
    val job = coroutineContext[Job]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}
