/*
 * An Emitter that discards every value and completes immediately with Unit.
 */
package unnamed;

public final class PendingCallbackImpl implements Emitter {
    @Override public Object emit(Object value, kotlin.coroutines.Continuation completion) { return kotlin.Unit.INSTANCE; }
}
