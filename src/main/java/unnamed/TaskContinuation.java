/*
 * Callback that receives a finished Task and returns a value derived from it, and it may throw.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation<TResult, TContinuationResult> {
    @NonNull
    TContinuationResult then(@NonNull Task<TResult> task) throws Exception;
}
