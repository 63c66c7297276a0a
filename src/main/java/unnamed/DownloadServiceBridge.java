/*
 * Queues tasks until the download service connects. On connect it stores the service callback,
 * runs the queued tasks on the calling thread, then publishes a connected event on a new thread.
 */
package unnamed;

import com.liulishuo.filedownloader.FileDownloadEventPool;
import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.ArrayList;
import java.util.List;

public class DownloadServiceBridge implements ServiceStateListener, ServiceConnectionListener.ServiceConnectionCallback {

  /**
   * Class named in the connected event sent to the FileDownloader event pool.
   */
  public final static Class<?> serviceClass =
      FileDownloadService.SharedMainProcessService.class;
  public final ArrayList<Runnable> pendingTasks = new ArrayList<>();
  public boolean connected = false;
  public ServiceConnectionListener callback;

  @Override
  public void onServiceConnected(ServiceConnectionListener service) {
    this.callback = service;

    // The list is copied and cleared before the tasks run, so a task that queues more work adds to
    // the emptied list instead of changing the list being looped over.
    final List<Runnable> pendingTasks = (List<Runnable>) this.pendingTasks.clone();
    this.pendingTasks.clear();

    for (final Runnable runnable : pendingTasks) {
      runnable.run();
    }
    FileDownloadEventPool.getImpl()
        .asyncPublishInNewThread(
            new DownloadServiceConnectChangedEvent(DownloadServiceConnectChangedEvent.ConnectStatus.connected, serviceClass));
  }

}
