package unnamed;

import android.view.View;

/** What the permission request tells its presenter: each rule's check and result, and the end of the run. */
public interface CallbackInterface extends PermissionRequestListener {

    void onItem(PermissionItem item);

    void onView(View view);

    void setCallback(CompletionCallback callback);

    void onReset();

    void onIndex(int index);

    void onIndexChanged(int index);

    default void reset() {
        onReset();
    }

    interface CompletionCallback {
        void onCompleted();
    }

    interface ResultListener {
        void onItem(PermissionItem item);

        void onIndex(int index);

        void onReady(boolean ready);

        void onResult(PermissionItem item, boolean result, int index);

        void onIndexChanged(int index);
    }

    /** A presenter's listener: an item being checked, its result, the progress and the end of the run. */
    interface Listener extends ResultListener {
        void onProgress(int progress);

        void onChecking(PermissionItem item);

        void onFinished(boolean isFullyGranted);

        void onError(int errorCode);

        @Override
        default void onItem(PermissionItem item) {
            onChecking(item);
        }

        @Override
        default void onIndex(int index) {
            onProgress(index);
        }

        @Override
        default void onReady(boolean ready) {
            onFinished(ready);
        }

        @Override
        default void onIndexChanged(int index) {
            onProgress(index);
        }
    }
}
