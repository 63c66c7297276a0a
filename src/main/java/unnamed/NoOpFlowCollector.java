/*
 * Emitter that drops every value: emit ignores both arguments and returns Unit at once, and the
 * one shared instance serves every caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpFlowCollector implements Emitter<Object> {

    public static final NoOpFlowCollector instance = new NoOpFlowCollector();

    @Nullable
    @Override
    public Object emit(@Nullable Object value, @NotNull Continuation<? super Unit> $completion) {
        return Unit.INSTANCE;
    }
}
