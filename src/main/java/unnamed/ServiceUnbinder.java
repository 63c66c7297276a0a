/*
 * Runnable that hands a task's result, wrapped by ResultFactory, to the holder's callback while
 * holding the holder's lock.
 */
package unnamed;

public final class ServiceUnbinder implements Runnable {
    public final ConnectionHolder holder;
    public final Task4 params;

    @Override
    public final void run(  ) {
        synchronized (ConnectionHolder.getLock( holder )) {
            // With no callback the result is dropped.
            if (ConnectionHolder.getCallback( holder ) == null) {
                return;
            }

            ConnectionHolder.getCallback( holder ).onResult( ResultFactory.create( params.getResult() ) );
        }
    }

    public ServiceUnbinder(ConnectionHolder connectionHolder, Task4 task) {
        this.holder = connectionHolder;
        this.params = task;
    }
}
