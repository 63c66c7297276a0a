/*
 * Gives every camera filter, null included, the one shared CameraFilter.DEFAULT_ID, since the
 * argument is never read.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.Identifier;

public final class CameraFilterIds {
    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static Identifier getDefaultId(CameraFilter cameraFilter) {
        return CameraFilter.DEFAULT_ID;
    }
}
