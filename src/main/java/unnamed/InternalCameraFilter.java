/*
 * A CameraX CameraFilter bound to one CameraInfoInternal. filter passes that info and the
 * candidate list to CameraFilterHelper.filter and returns its result, and the identifier comes
 * from CameraFilterIds.getDefaultId for this instance.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Identifier;

import java.util.List;

public final class InternalCameraFilter implements CameraFilter {

    public final CameraInfoInternal cameraInfo;

    public InternalCameraFilter(CameraInfoInternal cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @NonNull
    @Override
    public List<CameraInfo> filter(@NonNull List<CameraInfo> cameraInfos) {
        return CameraFilterHelper.filter(cameraInfo, cameraInfos);
    }

    @NonNull
    @Override
    public Identifier getIdentifier() {
        return CameraFilterIds.getDefaultId(this);
    }
}
