package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.CameraLogger;

@RequiresApi(21)
public class WhiteBalanceAction extends CameraActionBase {
    public static final CameraLogger LOG;
    
    static {
        LOG = CameraLogger.create(WhiteBalanceAction.class.getSimpleName());
    }
    
    public WhiteBalanceAction() {
        super(true);
    }
    
    @Override
    public void applyRegion(@NonNull final CameraEngine cameraEngine, @Nullable final MeteringRectangle meteringRectangle) {
        WhiteBalanceAction.LOG.赣魬緡趗("onStarted:", "with area:", meteringRectangle);
        if (readCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0) > 0 && meteringRectangle != null) {
            cameraEngine.getBuilder(this).set(CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[] { meteringRectangle });
            cameraEngine.applyBuilder(this);
        }
        setState(Integer.MAX_VALUE);
    }
}
