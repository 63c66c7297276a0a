package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleOwnerKt2 {

    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner $this$legacyLifecycle) {
        Lifecycle lifecycle = $this$legacyLifecycle.getLifecycle();

        return lifecycle;
    }
}
