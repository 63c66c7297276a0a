/*
 * Flow helpers built on kotlinx coroutines internals. Buffer fusion hands back the state flow
 * itself when the requested capacity and overflow policy add nothing over what a state flow
 * already does, and otherwise delegates to kotlinx's fuseSharedFlow. Marker symbols are exposed
 * through getters. State flows are created with null replaced by a sentinel. Integer state flows
 * can be incremented atomically through a compare-and-set retry loop.
 */
package unnamed;

import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.internal.Symbol;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

import org.jetbrains.annotations.NotNull;

public final class FlowUtils {

    @NotNull
    public static final <T> Flow<T> createBufferedFlow(
        @NotNull StateFlow<? extends T> counter,
        @NotNull CoroutineContext context,
        int extraBufferCapacity, // buffer capacity
        @NotNull BufferOverflow onBufferOverflow // buffer overflow strategy
    ) {
        // Runs only when kotlinx debug assertions are enabled; -1 is the conflated capacity in
        // kotlinx channels, and with assertions off it falls through and reaches fuseSharedFlow.
        if (DebugKt.getASSERTIONS_ENABLED() && extraBufferCapacity == -1) throw new AssertionError();
        // The flow already behaves like this configuration, so it is returned unchanged
        if (
            ((extraBufferCapacity >= 0 && 1 >= extraBufferCapacity) || extraBufferCapacity == -2)
             &&
            onBufferOverflow == BufferOverflow.DROP_OLDEST
        ) return (Flow<T>) counter;
        // Any other capacity, or any overflow policy other than DROP_OLDEST, goes here unchanged;
        // for example capacity 5 with DROP_OLDEST, or capacity 0 with SUSPEND, both take this
        // path.
        return SharedFlowKt.fuseSharedFlow(
            counter,
            context,
            extraBufferCapacity,
            onBufferOverflow
        );
    }

    // marker values
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");

    public static final Symbol getPending() {
        return PENDING;
    }

    public static final Symbol getNone() {
        return NONE;
    }

    // null is stored as a sentinel value
    @NotNull
    public static final <T> MutableStateFlow<T> createStateFlow(T initialState) {
        // The raw cast lets a flow typed T hold SentinelValues.NULL, so a value read back from
        // this flow can be that sentinel rather than null.
        return (MutableStateFlow) StateFlowKt.MutableStateFlow(initialState == null ? SentinelValues.NULL : initialState);
    }

    public static final void addToState(@NotNull MutableStateFlow<Integer> _this, int value) {
        int oldState;
        // Lock-free retry: if another thread changes the value between getValue and compareAndSet,
        // the swap fails and the loop reads again; for example, with state 3 and value 2 the state
        // becomes 5 unless it changed first.
        do {
            oldState = _this.getValue();
        } while(!_this.compareAndSet(oldState, oldState + value));
    }
}
