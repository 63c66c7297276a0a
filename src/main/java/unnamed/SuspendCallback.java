package unnamed;

/** A suspend callback type (NoOpCallbackA/B, SharingStrategy name it); the first commit calls no member of it. */
public interface SuspendCallback<T> {
}
