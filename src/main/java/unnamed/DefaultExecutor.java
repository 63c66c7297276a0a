package unnamed;

import java.util.concurrent.Executor;

/** Runs tasks on the app's background thread (MainThreadExecutor's). */
public final class DefaultExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        MainThreadExecutor.runOnBackground(command, true);
    }
}
