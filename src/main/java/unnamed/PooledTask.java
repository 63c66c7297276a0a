/*
 * Free-list pool of reusable task objects. obtain takes the last pooled instance under the pool
 * lock or allocates a new one, and recycle clears the fields and returns the task to the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PooledTask {
    public Object payload;
    public TaskHandler handler;
    public PooledTask next;

    /**
     * Caps the pool size, so recycled tasks past 10000 are simply dropped for the garbage
     * collector.
     */
    private static final int MAX_POOL_SIZE = 10000;
    public static final List<PooledTask> pool = new ArrayList<>();

    public static PooledTask obtain(TaskHandler handler, Object payload) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                PooledTask task = pool.remove(size - 1);
                task.payload = payload;
                task.handler = handler;
                task.next = null;
                return task;
            }
        }
        return new PooledTask(payload, handler);
    }

    public PooledTask(Object payload, TaskHandler handler) {
        this.payload = payload;
        this.handler = handler;
    }

    public static void recycle(PooledTask task) {
        // The fields are cleared before pooling so that an idle task keeps no old payload or
        // handler reachable.
        task.payload = null;
        task.handler = null;
        task.next = null;
        synchronized (pool) {
            if (pool.size() < MAX_POOL_SIZE) {
                pool.add(task);
            }
        }
    }
}
