package unnamed;

/** Another name of the app's one task executor (TaskExecutor3). */
public class AsyncExecutor extends TaskExecutor3 {
}
