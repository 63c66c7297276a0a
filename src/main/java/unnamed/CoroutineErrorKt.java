/*
 * Routes an exception from a coroutine to the CoroutineExceptionHandler stored in its context. It
 * falls back to the library's uncaught-exception path when no handler is present, or when the
 * handler itself throws; in that case the two exceptions are combined first.
 */
package unnamed;

import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public final class CoroutineErrorKt {
    @InternalCoroutinesApi
    public static final void handleCoroutineException(@NotNull CoroutineContext context,
                                                      @NotNull Throwable error) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, error);
                return;
            }
        } catch (Throwable e) {
            // Neither failure is lost: the handler's exception becomes the cause, and the original
            // error is attached as suppressed.
            Throwable combined = combineExceptions(error, e);
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, combined);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, error);
    }

    @NotNull
    public static final Throwable combineExceptions(@NotNull Throwable original,
                                                    @NotNull Throwable handlerException) {
        // A handler that rethrows the very same error gets it back unwrapped, rather than as a
        // wrapper whose cause and suppressed entry are one object.
        if (original == handlerException) return original;
        RuntimeException composed = new RuntimeException(
                "Exception while trying to handle coroutine exception", handlerException);
        ExceptionsKt.addSuppressed(composed, original);
        return composed;
    }
}
