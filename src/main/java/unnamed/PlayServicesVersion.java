/*
 * Holds a fixed Play services version code and two shared AtomicBoolean flags that start false;
 * this class never reads or changes them.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.concurrent.atomic.AtomicBoolean;

@KeepForSdk
@ShowFirstParty
public class PlayServicesVersion {

    @KeepForSdk
    @Deprecated
    public static final int VERSION_CODE = 12451000;

    @KeepForSdk
    @VisibleForTesting
    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static final AtomicBoolean enabled = new AtomicBoolean();
}
