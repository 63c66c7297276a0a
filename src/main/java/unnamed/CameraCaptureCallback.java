/*
 * Callback contract for Camera2 capture sessions on API 21 and up. It covers session failure and
 * close, configuration, readiness, and the start, progress and completion of each request, each
 * tied to the ActionHolder involved.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.engine.action.ActionHolder;

@RequiresApi(21)
public interface CameraCaptureCallback {

    void onSessionFailed(@NonNull CaptureFailureInfo failureInfo);

    void onSessionClosed(@NonNull CaptureFailureInfo info);

    void onCaptureCompleted(@NonNull ActionHolder controller,
                            @NonNull CaptureRequest request,
                            @NonNull TotalCaptureResult result);

    void onCaptureStarted(@NonNull ActionHolder controller,
                          @NonNull CaptureRequest request);

    void onConfigured(@NonNull ActionHolder controller);

    /**
     * Progress delivers a partial CaptureResult, and onCaptureCompleted later delivers the
     * TotalCaptureResult for the same request.
     */
    void onCaptureProgressed(@NonNull ActionHolder controller,
                             @NonNull CaptureRequest request,
                             @NonNull CaptureResult result);

    void onReady(@NonNull ActionHolder controller);
}
