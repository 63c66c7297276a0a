package unnamed;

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
            return DispatcherHolder.getInstance().invokeOnTimeout(timeMillis, block, context);
        }
    }
}
