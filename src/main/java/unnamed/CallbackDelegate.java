/*
 * Forwards item, index, readiness, result and index-change events to an optional ResultListener. A
 * separately stored CompletionCallback fires only through notifyListener. Both onIndex and
 * notifyListener clear the PermissionManager ready flag before notifying anyone, so that flag is
 * state shared between this delegate and the manager.
 */
package unnamed;

import android.view.View;

public class CallbackDelegate implements CallbackInterface {

    public CompletionCallback callback = null;
    public ResultListener listener = null;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItem(PermissionItem item) {
        if (listener != null) {
            listener.onItem(item);
        }
    }

    @Override
    public void onView(View view) {

    }

    @Override
    public void setCallback(CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReset() {

    }

    /**
     * The ready flag is cleared even when no listener is set, so readiness drops on every index
     * event.
     */
    @Override
    public void onIndex(int index) {
        PermissionManager.setReady(false);
        if (listener != null) {
            listener.onIndex(index);
        }
    }

    @Override
    public void onReady(boolean ready) {
        if (listener != null) {
            listener.onReady(ready);
        }
    }

    /**
     * Clears readiness first, then reports completion; with no callback set, only the flag
     * changes.
     */
    public void notifyListener() {
        PermissionManager.setReady(false);
        if (callback != null) {
            callback.onCompleted();
        }
    }

    @Override
    public void onResult(PermissionItem item, boolean granted, int index) {
        if (listener != null) {
            listener.onResult(item, granted, index);
        }
    }

    @Override
    public void onIndexChanged(int index) {
        if (listener != null) {
            listener.onIndexChanged(index);
        }
    }
}
