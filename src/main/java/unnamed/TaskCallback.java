/*
 * Declares task hooks: the result, delay and timeout settings, error and progress reports, and
 * cancel.
 */
package unnamed;

public interface TaskCallback {
  TaskResult getResult();

  void setDelay(long delay);

  void setTimeout(long timeout);

  void onError(int error);

  void cancel();

  void onProgress(int progress);
}
