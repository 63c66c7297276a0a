/*
 * Copies the flash state reported by a camera capture result into the given EXIF data builder,
 * mutating that builder.
 */
package unnamed;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.ExifData;

public final class ExifFlashCopier {

    public static void copyFlashState(CameraCaptureResult cameraCaptureResult,
            ExifData.Builder exifDataBuilder) {
        exifDataBuilder.setFlashState(cameraCaptureResult.getFlashState());
    }
}
