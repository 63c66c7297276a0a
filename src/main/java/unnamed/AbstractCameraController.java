/*
 * Abstract base for cameraview picture recorders: it passes the result stub and optional listener
 * straight to PictureRecorder and provides one shared logger.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.picture.PictureRecorder;

public abstract class AbstractCameraController
        extends PictureRecorder
{
    public static final CameraLogger logger;

    public AbstractCameraController(@NonNull final PictureResult.Stub outputData, @Nullable final PictureRecorder.PictureResultListener fallbackCallback) {
        super(outputData, fallbackCallback);
    }

    static {
        // The logger is tagged with this base class's simple name, and subclasses that use it log
        // under that same tag.
        logger = CameraLogger.create( AbstractCameraController.class.getSimpleName());
    }
}
