/*
 * Relays task cancellation to an executor. onComplete ignores tasks that were not canceled and
 * checks under the lock that a listener is still set. It then runs a CleanupRunnable built from
 * this object on the given executor. The static getters return the lock and listener of a given
 * owner.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class TaskCompletionListener<TResult> implements OnCompleteListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    @Nullable
    @GuardedBy("mLock")
    public OnCanceledListener listener;

    public TaskCompletionListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        if (!task.isCanceled()) {
            return;
        }
        // Only the null check is held under the lock; the executor call happens after the lock is
        // released.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CleanupRunnable(this));
    }

    public static Object getLock(TaskCompletionListener owner) {
        return owner.lock;
    }

    public static OnCanceledListener getListener(TaskCompletionListener owner) {
        return owner.listener;
    }
}
