package unnamed;

/** The download service handle DownloadServiceBridge keeps once connected, and the callback it is told through. */
public class ServiceConnectionListener {

    public interface ServiceConnectionCallback {
        void onServiceConnected(ServiceConnectionListener service);
    }
}
