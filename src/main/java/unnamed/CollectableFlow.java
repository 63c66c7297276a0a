/*
 * Declares a generic type whose collectWith pairs a FlowCollector of R with a two-argument action
 * taking a Q and a Continuation, the shape of a suspending function.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public interface CollectableFlow<Q> {
    @InternalCoroutinesApi
    <R extends Object> void collectWith(@NotNull FlowCollector<? super R> flowCollector, @NotNull Function2<? super Q, ? super Continuation<? super R>, ? extends Object> action);
}
