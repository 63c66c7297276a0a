/*
 * Platform Fragment that passes its resume, pause, hidden, visible-hint and view-created events to
 * FragmentTrackHelper. On resume it first calls each registered FragmentResumeListener. Adding a
 * listener and walking the listeners both hold the same lock.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class TrackedFragment extends Fragment {

    public final Object lock = new Object();

    /**
     * Weak keys drop a listener once nothing else references it, and adding the same listener
     * twice keeps one entry.
     */
    public final Set<FragmentResumeListener> resumeListeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Resume tracking runs even if a listener throws
        try {
            // A listener must not call addResumeListener from onResume, because the lock is
            // reentrant for this thread and the set would change during iteration.
            synchronized (lock) {
                for (FragmentResumeListener listener : resumeListeners) {
                    if (listener == null) continue;
                    listener.onResume();
                }
            }
        } finally {
            FragmentTrackHelper.trackFragmentResume(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    public void addResumeListener(FragmentResumeListener listener) {
        // Taking the lock keeps an add from another thread from overlapping a resume iteration.
        synchronized (lock) {
            resumeListeners.add(listener);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, visible);
    }
}
