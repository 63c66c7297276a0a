package unnamed;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageInfo;

/**
 * Utils for creating {@link Matrix}
 *
 */
public final class ImageMatrixUtils {
    /**
     * Creates an identity {@link Matrix}; the image info is not used.
     *
     * @param imageInfo the image info, ignored.
     * @return a new identity {@link Matrix}.
     */
    @NonNull
    public static Matrix createMatrix(ImageInfo imageInfo) {
        final Matrix matrix = new Matrix();
        return matrix;
    }
}
