package unnamed;

/** A value that may be absent: a loaded result, or a view that may not be in the layout. */
public class PermissionResult<T> {

    private static final PermissionResult<?> EMPTY = new PermissionResult<>(null);

    private final T value;

    private PermissionResult(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> PermissionResult<T> empty() {
        return (PermissionResult<T>) EMPTY;
    }

    public static <T> PermissionResult<T> success(T value) {
        return new PermissionResult<>(value);
    }

    public static <T> PermissionResult<T> of(T value) {
        return value == null ? empty() : new PermissionResult<>(value);
    }

    public void ifPresent(ValueConsumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
