/*
 * Camera2 metering step for the CameraView engine that aims auto white balance at a given area.
 * When started, it writes the area into the capture request's AWB regions if the device supports
 * any, applies the builder, and then sets its state to Integer.MAX_VALUE.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.engine.action.ActionHolder;
import com.otaliastudios.cameraview.engine.meter.BaseReset;

@RequiresApi(21)
public class WhiteBalanceAction extends BaseReset {
    public static final CameraLogger LOG;
    
    static {
        LOG = CameraLogger.create(WhiteBalanceAction.class.getSimpleName());
    }
    
    public WhiteBalanceAction() {
        super(true);
    }
    
    @Override
    public void onStarted(@NonNull final ActionHolder cameraEngine, @Nullable final MeteringRectangle meteringRectangle) {
        WhiteBalanceAction.LOG.i("onStarted:", "with area:", meteringRectangle);
        // CONTROL_MAX_REGIONS_AWB falls back to 0 when the characteristic is absent, so a device
        // with no AWB regions, or a null area, leaves the request untouched. The state is set in
        // every case.
        if (readCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0) > 0 && meteringRectangle != null) {
            cameraEngine.getBuilder(this).set(CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[] { meteringRectangle });
            cameraEngine.applyBuilder(this);
        }
        setState(Integer.MAX_VALUE);
    }
}
