/*
 * Wraps a Kotlin Function1 as a cancellation handler: invoke casts its argument to Throwable and
 * passes it through onCancel to the handler, then returns Unit, so a null cause reaches the
 * handler as null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvokeOnCancel extends CancelHandler2 {
    public final Function1<Throwable, Unit> handler;

    public InvokeOnCancel(@NotNull Function1<? super Throwable, Unit> handler) {
        // The unchecked cast narrows the wildcard type so the field can be called with a
        // Throwable.
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return "InvokeOnCancel[" + ObjectDescriber.describe(handler) + '@' + ObjectDescriber.identityHash(this) + ']';
    }

    @Override
    public void onCancel(@Nullable Throwable throwable) {
        handler.invoke(throwable);
    }

}
