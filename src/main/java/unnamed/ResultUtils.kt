/*
 * Converts between Kotlin Result values and the raw objects a coroutine completes with. Failures
 * become CompletedExceptionally, successes stay bare values, and recoverResult maps them back.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

fun <T> wrapWithCancelHandler(result: Result<T>, onCancelling: ((Throwable) -> Unit)? = null): Any? {
    val cause = result.exceptionOrNull()
    return if (cause != null) {
        CompletedExceptionally(cause)
    } else {
        // With a cancel handler the value is paired with it in CompletedContinuation; without one
        // the plain value is returned.
        if (onCancelling != null) CompletedContinuation(
            result.getOrNull(),
            onCancelling
        ) else result.getOrNull()
    }
}

fun <T> recoverStackTraceOf(result: Result<T>, uCont: CallerContinuation<*>): Any? {
    val exception = result.exceptionOrNull()
    return if (exception != null)
        // Stack trace recovery applies only when the assertion flag allows it and the continuation
        // is a CoroutineStackFrame.
        CompletedExceptionally(
            if (AssertionFlags.isStackTraceRecoveryEnabled() && uCont is CoroutineStackFrame)
                recoverFromStackFrame(exception, uCont) else exception
        )
    else result.getOrNull()
}

@Suppress("UNCHECKED_CAST")
fun <T> recoverResult(result: Any?, uCont: Continuation<T>): Result<T> {
    val exception = (result as? CompletedExceptionally)?.cause
    // Any object other than CompletedExceptionally is taken as the success value through an
    // unchecked cast.
    return if (exception != null)
        Result.failure<T>(
            if (AssertionFlags.isStackTraceRecoveryEnabled() && uCont is CoroutineStackFrame)
                recoverFromStackFrame(exception, uCont) else exception
        )
    else Result.success(result as T)
}
