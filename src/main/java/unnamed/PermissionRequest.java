package unnamed;

/** Permission request callbacks. */
public class PermissionRequest {

    /** Told when a request has gone through every permission: 1 when all are granted, else 0. */
    public interface CompletionCallback {
        void onComplete(int flag);
    }
}
