package unnamed;

/** A queue that takes tasks handed over by TaskDispatcher. */
public interface TaskQueue<T> {
    boolean offer(T task);
}
