/*
 * Static counterparts of the six DefaultLifecycleObserver callbacks, each taking the observer and
 * its owner. Every body is empty, so no method reads its arguments and a call has no effect.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleHooks {
    /**
     * No state is kept, so these may be called in any order and any number of times.
     */
    public static void onCreate(final DefaultLifecycleObserver defaultLifecycleObserver, final LifecycleOwner lifecycleOwner) {
    }
    
    public static void onStart(final DefaultLifecycleObserver defaultLifecycleObserver, final LifecycleOwner lifecycleOwner) {
    }
    
    public static void onResume(final DefaultLifecycleObserver defaultLifecycleObserver, final LifecycleOwner lifecycleOwner) {
    }
    
    public static void onPause(final DefaultLifecycleObserver defaultLifecycleObserver, final LifecycleOwner lifecycleOwner) {
    }
    
    public static void onStop(final DefaultLifecycleObserver defaultLifecycleObserver, final LifecycleOwner lifecycleOwner) {
    }
    
    public static void onDestroy(final DefaultLifecycleObserver defaultLifecycleObserver, final LifecycleOwner lifecycleOwner) {
    }
}
