package unnamed;

/** The interface IntContinuation implements; it calls nothing on it. */
public interface IntDispatcher<T> {
}
