package unnamed;

/** Receives one result. */
public interface ResultCallback3<T> {
    void onResult(T result);
}
