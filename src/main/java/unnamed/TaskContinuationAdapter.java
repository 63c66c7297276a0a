/*
 * Links a finished task to a continuation. onComplete hands this adapter and the task to a
 * ContinuationRunnable on the supplied executor. The listener methods forward to taskSource:
 * onSuccess stores a result, onFailure stores an exception, and execute marks the source canceled.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class TaskContinuationAdapter<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, Task3, CompleteListener {
    public final Executor executor;

    public final Continuation2<TResult, TContinuationResult> continuation;
    public final TaskResultSource<TContinuationResult> taskSource;

    public TaskContinuationAdapter(@NonNull Executor executor, @NonNull Continuation2<TResult, TContinuationResult> continuation, @NonNull TaskResultSource<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void onSuccess(TContinuationResult resultValue) {
        this.taskSource.setResult(resultValue);
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        this.taskSource.setException(e);
    }

    @Override
    public final void execute() {
        this.taskSource.setCanceled();
    }


    @Override
    public final void onComplete(@NonNull Task4 task) {
        // The work runs on the supplied executor rather than on the thread that reports
        // completion, so the executor decides where the continuation runs.
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    /**
     * Gives static access to the continuation stored at construction; the field is final and never
     * changes.
     */
    public static Continuation2 getContinuation(TaskContinuationAdapter adapter) {
        return adapter.continuation;
    }
}
