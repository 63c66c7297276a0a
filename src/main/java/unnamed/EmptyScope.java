package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * A single shared CoroutineScope whose context is the empty coroutine context, so it carries no
 * job or dispatcher. INSTANCE is built once in the static initializer.
 */
public final class EmptyScope implements CoroutineScope {

    public static final EmptyScope INSTANCE;

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    static {
        EmptyScope emptyScope = new EmptyScope();
        INSTANCE = emptyScope;
    }

}
