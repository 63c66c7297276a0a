package unnamed;

/** The result callback an {@link AdLoadCallback2} is given (its callers call no member of it). */
public interface Callback2<T> {
}
