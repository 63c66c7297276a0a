package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

/**
 * Schedules work and resumptions after a given time.
 */
@InternalCoroutinesApi
public interface Delay {
    /**
     * Runs {@code block} in the given {@code context} after {@code timeMillis}.
     * The returned handle can cancel the pending invocation.
     */
    @NotNull
    DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable block,
                                            @NotNull CoroutineContext context);

    /**
     * Resumes the continuation after {@code timeMillis}.
     */
    void scheduleResumeAfterDelay(long timeMillis, @NotNull Continuation<? super Unit> continuation);

    final class DefaultImpls {
        @NotNull
        public static DisposableHandle invokeOnTimeout(@NotNull Delay delay, long timeMillis,
                                                              @NotNull Runnable block,
                                                              @NotNull CoroutineContext context) {
            return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
        }
    }
}
