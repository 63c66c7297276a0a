package unnamed;

/**
 * Cancels the current listener of the given {@link TaskCompletionListener}, if any,
 * while holding its lock.
 */
public final class CleanupRunnable implements Runnable {
	
	public final TaskCompletionListener service;

    public CleanupRunnable(final TaskCompletionListener service) {
        this.service = service;
    }

    @Override
    public void run() {
        synchronized (TaskCompletionListener.getLock(service)) {
            if (TaskCompletionListener.getListener(service) != null) {
            	TaskCompletionListener.getListener(service)
                        .onCanceled();
            }
        }
    }
}
