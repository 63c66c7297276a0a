package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class UninterceptedCoroutine extends CoroutineBase {
    public final Continuation<Unit> continuation;

    public UninterceptedCoroutine(@NotNull CoroutineContext coroutineContext, @NotNull Function2<? super ScopeReceiver, ? super Continuation<? super Unit>, ? extends Object> function2) {
        super(coroutineContext, false);
        this.continuation = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public void onStart() {
        CancellableLauncher.startCoroutineCancellable(this.continuation, this);
    }
}
