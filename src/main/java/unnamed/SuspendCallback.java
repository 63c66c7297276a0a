package unnamed;

/** The interface the library's empty callback copies (ContinuationStub, EmptyContinuation, ...) implement; they call nothing on it. */
public interface SuspendCallback {
}
