/*
 * No-op Emitter that drops each value and returns Unit at once.
 */
package unnamed;

public final class EmptyEmitter implements Emitter {
    @Override public Object emit(Object value, kotlin.coroutines.Continuation completion) { return kotlin.Unit.INSTANCE; }
}
