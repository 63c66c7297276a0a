package unnamed;

/** A task waiting for the start's answer (AppLaunchController): finished with whether the app stops, or run later. */
public abstract class PendingTask implements Runnable {
    public abstract void finish(boolean stopped);

    @Override
    public void run() {
        finish(false);
    }
}
