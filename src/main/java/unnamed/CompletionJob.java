package unnamed;

/** A job that completes (Marker5, OnCompletionHandler name it); the first commit calls no member of it. */
public interface CompletionJob {
}
