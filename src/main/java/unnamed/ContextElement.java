package unnamed;

/** An element ScopedRegistry keeps: local or shared. */
public interface ContextElement<T> {
    boolean isShared();
}
