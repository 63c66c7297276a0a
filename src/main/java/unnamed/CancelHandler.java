package unnamed;

/** A handler run when its job completes or is cancelled (OnCompletionHandler's base): invoked with the cause. */
public abstract class CancelHandler<J> {
    public final J job;

    public CancelHandler(J job) {
        this.job = job;
    }

    public abstract Object invoke(Object cause);

    public abstract void onCompletion(Throwable cause);
}
