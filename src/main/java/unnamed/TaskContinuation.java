package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface TaskContinuation<TResult, TContinuationResult> {
    @RecentlyNonNull
    TContinuationResult then(@RecentlyNonNull Task<TResult> task) throws Exception;
}
