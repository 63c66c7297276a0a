package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's open activities, oldest first. */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> activities = new CopyOnWriteArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }
}
