package unnamed;

/** A wrapper of one value (FileWrapper's base). */
public class BaseWrapper<T> {
    public final T value;

    public BaseWrapper(T value) {
        this.value = value;
    }
}
