/*
 * Holds two shared Executor instances, created once at class load, for callers to reuse instead of
 * building their own.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executor;

public final class AppExecutors {
    @RecentlyNonNull
    public final static Executor backgroundExecutor = new DefaultExecutor();

    public final static Executor mainThreadExecutor = new MainThreadExecutor2();
}
