package unnamed;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.preview.RendererThread;

/**
 * Callbacks that run on the renderer thread.
 */
public interface RendererListener {

    @RendererThread
    void onSurfaceSizeChanged(@NonNull Filter texture);

    @RendererThread
    void setRenderMode(int renderMode);

    /**
     * Draws a frame from the given surface texture.
     * @param expectedSurfaceTexture the source texture
     * @param rotation rotation to be applied
     * @param scaleX horizontal scale
     * @param scaleY vertical scale
     */
    @RendererThread
    void drawFrame(@NonNull SurfaceTexture expectedSurfaceTexture, int rotation, float scaleX, float scaleY);

}
