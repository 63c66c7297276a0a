package unnamed;

/** Another name of {@link ResponseCallback}. */
public interface BidCallback<T> extends ResponseCallback<T> {
}
