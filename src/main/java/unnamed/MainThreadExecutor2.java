package unnamed;

import java.util.concurrent.Executor;

/** Runs tasks on the main thread (MainThreadExecutor.post). */
public final class MainThreadExecutor2 implements Executor {
    @Override
    public void execute(Runnable command) {
        MainThreadExecutor.post(command);
    }
}
