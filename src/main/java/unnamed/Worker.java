/*
 * Contract for a startable, stoppable, resettable unit exposing its Runnable and active state.
 */
package unnamed;

public interface Worker {
    Runnable getRunnable();
    void start();
    void stop();
    boolean isActive();
    void reset();
}

// EOF
