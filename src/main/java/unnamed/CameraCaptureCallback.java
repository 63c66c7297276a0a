package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface CameraCaptureCallback {

    void onSessionFailed(@NonNull CaptureFailureInfo failureInfo);

    void onSessionClosed(@NonNull CaptureFailureInfo info);

    void onCaptureCompleted(@NonNull CameraEngine controller,
                            @NonNull CaptureRequest request,
                            @NonNull TotalCaptureResult result);

    void onCaptureStarted(@NonNull CameraEngine controller,
                          @NonNull CaptureRequest request);

    void onConfigured(@NonNull CameraEngine controller);

    void onCaptureProgressed(@NonNull CameraEngine controller,
                             @NonNull CaptureRequest request,
                             @NonNull CaptureResult result);

    void onReady(@NonNull CameraEngine controller);
}
