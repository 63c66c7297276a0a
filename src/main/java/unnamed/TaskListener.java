/*
 * Callback pair told when a LifecycleListener2 is added or removed.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface TaskListener {
    void onAdded(@NonNull LifecycleListener2 listener);
    void onRemoved(@NonNull LifecycleListener2 listener);
}
