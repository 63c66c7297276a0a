/*
 * Adapts a Kotlin Function1 into a CancelHandler bound to a CompletionJob. invoke casts its
 * argument to a Throwable, which may be null, and passes it through onCompletion to the stored
 * handler, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnCompletionHandler extends CancelHandler<CompletionJob> {

    public final Function1<Throwable, Unit> handler;

    public OnCompletionHandler(
            @NotNull CompletionJob jobInstance,
            @NotNull Function1<? super Throwable, Unit> completionHandler
    ) {
        super(jobInstance);
        // The unchecked cast narrows the wildcard type. onCompletion only ever passes a Throwable
        // or null to the handler.
        handler = (Function1<Throwable, Unit>) completionHandler;
    }

    @Override
    public Object invoke(Object o) {
        onCompletion((Throwable) o);
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public String toString() {
        // Built from the class name and identity hash that ObjectDescriber supplies, not from the
        // handler.
        return "InvokeOnCompletion[" + ObjectDescriber.getClassName(this) + "@" + ObjectDescriber.identityHash(this) + "]";
    }

    @Override
    public void onCompletion(@Nullable Throwable cause) {
        handler.invoke(cause);
    }

}
