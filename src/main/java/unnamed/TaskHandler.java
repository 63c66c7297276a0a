package unnamed;

/** The handler a PooledTask carries; the first commit calls no member of it. */
public interface TaskHandler {
}
