package unnamed;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.Collections;
import java.util.List;

/** Picks, from the cameras offered, the one with the given camera's id (InternalCameraFilter, a CameraX copy). */
public final class CameraFilterHelper {
    private CameraFilterHelper() {
    }

    public static List<CameraInfo> filter(CameraInfoInternal cameraInfo, List<CameraInfo> cameraInfos) {
        String cameraId = cameraInfo.getCameraId();
        for (CameraInfo info : cameraInfos) {
            if (info instanceof CameraInfoInternal && cameraId.equals(((CameraInfoInternal) info).getCameraId())) {
                return Collections.singletonList(info);
            }
        }
        throw new IllegalStateException("No camera with id " + cameraId + " among the cameras offered");
    }
}
