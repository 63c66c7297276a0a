package unnamed;

/** The service-proxy role DownloadServiceBridge (a FileDownloader copy) takes; it calls nothing on it. */
public interface ServiceStateListener {
}
