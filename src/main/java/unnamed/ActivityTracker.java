/*
 * Listens to activity lifecycle events but acts only on creation: when a user id is set, the user
 * is verified, not a guest and not blocked, and ExclusionConfig is not restricted, each new
 * activity goes to AppUtils2.excludeFromRecents.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import unnamed.ActivityCallbacks.LifecycleListener;

public class ActivityTracker implements LifecycleListener {
    @Override
    public void onActivityCreated2(Activity activity) {
        if (!TextUtils.isEmpty(UserSession.getUserId()) && !UserSession.isGuest() && !ExclusionConfig.getInstance().isRestricted() && UserSession.isVerified() && !UserSession.isBlocked()) {
            // A null excluded list lets every activity through; otherwise activities whose class
            // is in the list are skipped.
            if (ExclusionConfig.getInstance().getExcludedActivities() == null || !ExclusionConfig.getInstance().getExcludedActivities().contains(activity.getClass())) {
                AppUtils2.excludeFromRecents(activity, ExclusionConfig.getInstance().getExcludedActivities());
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed2(Activity activity) {
    }

    @Override
    public void onAppBackground(Activity activity) {
    }
}
