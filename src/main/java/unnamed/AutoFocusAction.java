/*
 * Runs a camera2 autofocus metering step. It points autofocus at the given rectangle when the
 * device supports AF regions, and cancels a focus trigger that the previous capture started. The
 * request is pushed only if either step changed it, and the action then finishes at once.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.engine.action.ActionHolder;
import com.otaliastudios.cameraview.engine.meter.BaseReset;

@RequiresApi(21)
public class AutoFocusAction extends BaseReset {

    public static final CameraLogger LOG = CameraLogger.create(AutoFocusAction.class.getSimpleName());

    public AutoFocusAction() {
        super(true);
    }

    @Override
    public void onStarted(@NonNull ActionHolder engine,
                                 @Nullable MeteringRectangle region) {

        // Zero is the fallback when the characteristic is missing, and it turns off the region
        // step.
        int maxRegions = readCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);
        boolean applyTrigger = false;
        if (region != null && maxRegions > 0) {
            // Use the given rectangle as the only autofocus region
            engine.getBuilder(this).set(CaptureRequest.CONTROL_AF_REGIONS,
                    new MeteringRectangle[]{region});
            applyTrigger = true;
        }

        // A null last result means no previous trigger is known, so nothing gets cancelled.
        CaptureResult lastResult = engine.getLastResult(this);
        Integer lastTriggerValue =
                lastResult == null ?
                        null : lastResult.get(CaptureResult.CONTROL_AF_TRIGGER);
        LOG.i("onStarted:", "last focus trigger is", lastTriggerValue);
        if (lastTriggerValue != null && lastTriggerValue ==
                CaptureRequest.CONTROL_AF_TRIGGER_START) {
            // The last request started a focus: cancel it
            engine.getBuilder(this).set(
                    CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            applyTrigger = true;
        }

        // The builder is applied only when a region or a cancel was set, so an unchanged request
        // is not resent.
        if (applyTrigger) {
            engine.applyBuilder(this);
        }

        // Integer.MAX_VALUE is the completed state in the camera library's action model, so the
        // action ends without waiting on capture results.
        setState(Integer.MAX_VALUE);
    }
}
