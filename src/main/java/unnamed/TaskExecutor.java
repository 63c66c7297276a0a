package unnamed;

/** Another name of the app's one task executor (TaskExecutor3). */
public class TaskExecutor extends TaskExecutor3 {
}
