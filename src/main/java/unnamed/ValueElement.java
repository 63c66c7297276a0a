/*
 * Declares a coroutine context element that reads and writes a value of type S for a given
 * context. DefaultImpls offers Element's standard plus, minusKey, get and fold as static helpers
 * that take the element as $receiver.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueElement<S> extends CoroutineContext.Element {

    final class DefaultImpls {

        @NotNull
        public static <S> CoroutineContext plusContext(@NotNull ValueElement<S> $receiver, @NotNull CoroutineContext context) {
            return CoroutineContext.Element.DefaultImpls.plus($receiver, context);
        }

        @NotNull
        public static <S> CoroutineContext removeKey(@NotNull ValueElement<S> $receiver, @NotNull CoroutineContext.Key<?> key) {
            // Yields EmptyCoroutineContext when key equals this element's key, and the element
            // itself otherwise.
            return CoroutineContext.Element.DefaultImpls.minusKey($receiver, key);
        }

        @Nullable
        public static <S, E extends CoroutineContext.Element> E getElement(@NotNull ValueElement<S> $receiver, @NotNull CoroutineContext.Key<E> key) {
            // Returns this element cast to E when its key matches, and null otherwise.
            return CoroutineContext.Element.DefaultImpls.get($receiver, key);
        }

        public static <S, R> R foldElements(@NotNull ValueElement<S> $receiver, R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return CoroutineContext.Element.DefaultImpls.fold($receiver, initial, operation);
        }
    }

    S getValue(@NotNull CoroutineContext context);

    void setValue(@NotNull CoroutineContext context, S value);
}
