package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/** Downloads a page's file into the public downloads folder (the system download manager). */
public class MessageManager {
    private static MessageManager instance;
    private final Context context;

    private MessageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new MessageManager(context);
        }
        return instance;
    }

    /** Enqueues the download of url as fileName; the id of the download, -1 if it could not start. */
    public long downloadAsync(String url, String fileName, Runnable onDone, boolean showNotification) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    .setNotificationVisibility(showNotification
                            ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                            : DownloadManager.Request.VISIBILITY_HIDDEN);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            return manager.enqueue(request);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
