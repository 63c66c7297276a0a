package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.overlay.Overlay;

public class OverlayDrawer {

    public final static CameraLogger logger = CameraLogger.create(OverlayDrawer.class.getSimpleName());

    @VisibleForTesting
    public OverlayTexture overlayTexture;
    public final Object lock = new Object();
    public SurfaceTexture surfaceTexture;
    public OverlayRenderer frameRenderer;
    public Surface surface;
    public Overlay overlay;

    public OverlayDrawer(@NonNull Overlay overlay, @NonNull Dimensions dimensions) {
        this.overlay = overlay;
        overlayTexture = new OverlayTexture();
        surfaceTexture = new SurfaceTexture(overlayTexture.getGlTexture().getId());
        surfaceTexture.setDefaultBufferSize(dimensions.getWidth(), dimensions.getHeight());
        surface = new Surface(surfaceTexture);
        frameRenderer = new OverlayRenderer(overlayTexture.getGlTexture().getId());
    }

    public void drawFrame(long timestampUs) {
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        synchronized (lock) {
            overlayTexture.update(timestampUs);
        }
    }

    public void release() {
        if (frameRenderer != null) {
            frameRenderer.release();
            frameRenderer = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (overlayTexture != null) {
            overlayTexture.release();
            overlayTexture = null;
        }
    }

    public float[] getTransformMatrix() {
        return overlayTexture.getMatrix();
    }

    public void drawOverlay(@NonNull Overlay.Target target) {
        try {
            Canvas canvas;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && overlay.getHardwareCanvasEnabled()) {
                canvas = surface.lockHardwareCanvas();
            } else {
                canvas = surface.lockCanvas(null);
            }
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            overlay.drawOn(target, canvas);
            surface.unlockCanvasAndPost(canvas);
        } catch (Surface.OutOfResourcesException e) {
            logger.赣魬緡趗("Got Surface.OutOfResourcesException while drawing video overlays", e);
        }
        synchronized (lock) {
            frameRenderer.updateFrame();
            surfaceTexture.updateTexImage();
        }
        surfaceTexture.getTransformMatrix(overlayTexture.getMatrix());
    }
}
