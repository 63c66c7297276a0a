package unnamed;

/** The listener type TaskListener hands on; it calls nothing on it. */
public interface LifecycleListener2 {
}
