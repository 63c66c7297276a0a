/*
 * Generic single-method contract that is called with an Activity and a Callback2 typed by the same
 * T.
 */
package unnamed;

import android.app.Activity;

public interface AdLoadCallback2<T> {
    void onResult(Activity activity, Callback2<T> callback2);
}
