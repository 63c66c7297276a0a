package unnamed;

import android.app.Activity;

/** An action on an activity (ActivityCallbackFunction calls run, ActivityCallbackInvoker perform: one action). */
public interface ActivityAction {
    void run(Activity activity);

    default void perform(Activity activity) {
        run(activity);
    }
}
