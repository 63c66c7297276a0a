package unnamed;

/**
 * Holds a failure together with its source, the error and two associated objects.
 */
public final class FailedResult {

    public final EventBus source;
    public final Throwable error;
    /**
     * Final fixes only the references; the objects they point to can still change.
     */
    public final Object payload;
    public final Object extra;

    /**
     * Stores every argument as given without checks, so any field may be null.
     */
    public FailedResult(final EventBus source,
            final Throwable error, final Object payload, final Object extra) {
        this.source = source;
        this.error = error;
        this.payload = payload;
        this.extra = extra;
    }
}
