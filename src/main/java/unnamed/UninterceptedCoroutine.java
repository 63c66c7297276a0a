/*
 * A lazily started coroutine: the constructor only builds an unintercepted continuation for the
 * block, with this object as scope and completion, and onStart runs it cancellably.
 */
package unnamed;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.intrinsics.CancellableKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class UninterceptedCoroutine extends AbstractCoroutine<Unit> {
    public final Continuation<Unit> continuation;

    public UninterceptedCoroutine(@NotNull CoroutineContext coroutineContext, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        // active is false, so nothing runs until the job is started, which calls onStart.
        super(coroutineContext, true, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public void onStart() {
        // Dispatch goes through the context's interceptor, which creation skipped.
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
