package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlowImpl;

import org.jetbrains.annotations.NotNull;

public final class FlowUtils {

    @NotNull
    public static final <T> SuspendCallback<T> createBufferedFlow(
        @NotNull ReadOnlyCounter<? extends T> counter,
        @NotNull CoroutineContext context,
        int extraBufferCapacity, // buffer capacity
        @NotNull BufferOverflow onBufferOverflow // buffer overflow strategy
    ) {
        if (AssertionFlags.isEnabled() && extraBufferCapacity == -1) throw new AssertionError();
        // The flow already behaves like this configuration, so it is returned unchanged
        if (
            ((extraBufferCapacity >= 0 && 1 >= extraBufferCapacity) || extraBufferCapacity == -2)
             &&
            onBufferOverflow == BufferOverflow.DROP_OLDEST
        ) return (SuspendCallback<T>) counter;
        return ChannelFlows.create(
            counter,
            context,
            extraBufferCapacity,
            onBufferOverflow
        );
    }

    // marker values
    public static final ChannelMarker NONE = new ChannelMarker("NONE");
    public static final ChannelMarker PENDING = new ChannelMarker("PENDING");

    public static final ChannelMarker getPending() {
        return PENDING;
    }

    public static final ChannelMarker getNone() {
        return NONE;
    }

    // null is stored as a sentinel value
    @NotNull
    public static final <T> MutableCounter<T> createStateFlow(T initialState) {
        return new StateFlowImpl<T>(initialState == null ? SentinelValues.NULL : initialState);
    }

    public static final void addToState(@NotNull MutableCounter<Integer> _this, int value) {
        int oldState;
        do {
            oldState = _this.getValue();
        } while(!_this.compareAndSet(oldState, oldState + value));
    }
}
