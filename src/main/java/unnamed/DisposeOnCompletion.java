/*
 * Completion handler tied to a Job that releases a DisposableHandle: invoke casts its argument to
 * Throwable and passes it to onCancel, which disposes the handle whatever that cause is.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisposeOnCompletion extends JobCompletionHandler<Job> {
    public final DisposableHandle handle;

    public DisposeOnCompletion(@NotNull Job job, @NotNull DisposableHandle handle) {
        super(job);
        this.handle = handle;
    }

    @Override
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(@Nullable Throwable th) {
        this.handle.dispose();
    }

    @NotNull
    public String toString() {
        return "DisposeOnCompletion[" + this.handle + "]";
    }
}
