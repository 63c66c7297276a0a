/*
 * Restates FlowCollector's suspend emit in Java form, with an explicit Continuation and a nullable
 * result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Emitter<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
    @Nullable
    Object emit(T value, @NotNull Continuation<? super Unit> completion);
}
