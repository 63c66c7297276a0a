package unnamed;

/** Receives the result of a purchase call that succeeded. */
public interface ResultCallback<T> {
    void onSuccess(T result);
}
