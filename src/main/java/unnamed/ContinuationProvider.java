/*
 * Abstract source of Unit continuations selected by a parameter, where accepts reports whether a
 * parameter is handled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public abstract class ContinuationProvider<Param> {
    @NotNull
    public abstract Continuation<Unit>[] getContinuations(Param flag);

    public abstract boolean accepts(Param flag);
}
