package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraLogger;

public abstract class AbstractCameraController
        extends CameraControllerBase
{
    public static final CameraLogger logger;

    public AbstractCameraController(@NonNull final CaptureOutput.Data outputData, @Nullable final CameraControllerBase.CompletionCallback fallbackCallback) {
        super(outputData, fallbackCallback);
    }

    static {
        logger = CameraLogger.create( AbstractCameraController.class.getSimpleName());
    }
}
