/*
 * A Flow that can take a context, buffer capacity and overflow policy into itself through fuse,
 * with a static helper that fills in omitted arguments before delegating to the flow's own fuse.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.channels.BufferOverflow;

import org.jetbrains.annotations.NotNull;

@InternalCoroutinesApi
public interface FusibleFlow<T> extends Flow<T> {
    @NotNull
    Flow<T> fuse(@NotNull CoroutineContext context, int capacity,
            @NotNull BufferOverflow onBufferOverflow);

    final class DefaultImpls {
        // Substitutes default values for the arguments flagged in the mask
        public static Flow fuse$default(FusibleFlow flow,
                CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, Object handler) {
            // A non-null handler marks a super call, which this helper refuses to dispatch.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Bit 1 selects the empty context, bit 2 capacity -3, and bit 4 SUSPEND; for example,
            // mask 6 keeps the given context but replaces both capacity and policy.
            return flow.fuse((mask & 1) != 0
                    ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? -3 : capacity,
                    (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
        }
    }
}
