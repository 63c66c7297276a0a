package unnamed;

/** A listener of AdPoolManager: told of each event. */
public interface EventDispatcher2<T> {
    void dispatch(T event);
}
