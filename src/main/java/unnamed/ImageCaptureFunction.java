/*
 * Stateless adapter that exposes ImageCapture's issueTakePicture lambda as an androidx Function;
 * apply casts its input to a List, forwards it, and returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;

import java.util.List;

public final class ImageCaptureFunction implements Function {
    public static final ImageCaptureFunction INSTANCE = new ImageCaptureFunction();

    @Override
    public final Object apply(Object obj) {
        ImageCapture._lambda$issueTakePicture$11((List) obj);
        return null;
    }
}
