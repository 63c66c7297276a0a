package unnamed;

/** The base of the job completion-handler copies (DisposeOnCompletion): holds its job, called with the cause when the job completes. */
public abstract class JobCompletionHandler<J> {
    public final J job;

    public JobCompletionHandler(J job) {
        this.job = job;
    }

    public abstract Object invoke(Object cause);

    public abstract void onCancel(Throwable cause);
}
