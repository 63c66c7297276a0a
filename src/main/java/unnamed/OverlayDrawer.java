/*
 * Renders a CameraView Overlay into an OpenGL texture. drawOverlay paints the overlay with an
 * Android Canvas onto a Surface backed by a SurfaceTexture and then moves that image into the
 * texture; drawFrame draws the texture with alpha blending. The shared lock keeps updateTexImage
 * and the texture draw from running at the same time. The texture is created in the constructor,
 * so a GL context must be current there. release frees and nulls every resource, so no drawing
 * method may be called after it.
 */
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
import com.otaliastudios.cameraview.internal.GlTextureDrawer;
import com.otaliastudios.cameraview.internal.Issue514Workaround;
import com.otaliastudios.cameraview.overlay.Overlay;
import com.otaliastudios.cameraview.size.Size;

public class OverlayDrawer {

    public final static CameraLogger logger = CameraLogger.create(OverlayDrawer.class.getSimpleName());

    @VisibleForTesting
    public GlTextureDrawer overlayTexture;
    public final Object lock = new Object();
    public SurfaceTexture surfaceTexture;
    public Issue514Workaround frameRenderer;
    public Surface surface;
    public Overlay overlay;

    public OverlayDrawer(@NonNull Overlay overlay, @NonNull Size dimensions) {
        this.overlay = overlay;
        overlayTexture = new GlTextureDrawer();
        // The SurfaceTexture is attached to the drawer's texture id, so whatever is posted to
        // surface ends up in that texture.
        surfaceTexture = new SurfaceTexture(overlayTexture.getTexture().getId());
        // Canvases that the Surface hands out take this size, matching the given dimensions.
        surfaceTexture.setDefaultBufferSize(dimensions.getWidth(), dimensions.getHeight());
        surface = new Surface(surfaceTexture);
        frameRenderer = new Issue514Workaround(overlayTexture.getTexture().getId());
    }

    public void drawFrame(long timestampUs) {
        // Culling and depth testing are turned off and source-over alpha blending is used, so the
        // overlay's transparent pixels leave what is already in the framebuffer visible.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        synchronized (lock) {
            overlayTexture.draw(timestampUs);
        }
    }

    public void release() {
        // Each resource is released once and then nulled, so a second call to release does
        // nothing.
        if (frameRenderer != null) {
            frameRenderer.end();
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
        // Returns the same array that drawOverlay refreshes in place at its end.
        return overlayTexture.getTextureTransform();
    }

    public void drawOverlay(@NonNull Overlay.Target target) {
        try {
            Canvas canvas;
            // A hardware canvas is used only on API 23 or later and only when the overlay asks for
            // one; otherwise the whole surface is locked in software, since the dirty rect is
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && overlay.getHardwareCanvasEnabled()) {
                canvas = surface.lockHardwareCanvas();
            } else {
                canvas = surface.lockCanvas(null);
            }
            // Clears to fully transparent so the previous overlay frame does not remain underneath
            // the new drawing.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            overlay.drawOn(target, canvas);
            surface.unlockCanvasAndPost(canvas);
        } catch (Surface.OutOfResourcesException e) {
            logger.e("Got Surface.OutOfResourcesException while drawing video overlays", e);
        }
        synchronized (lock) {
            // Inside the lock, the workaround call comes right before updateTexImage so that a
            // concurrent drawFrame cannot interleave with them.
            frameRenderer.beforeOverlayUpdateTexImage();
            surfaceTexture.updateTexImage();
        }
        // Copies the SurfaceTexture transform into the drawer's matrix, so the next drawFrame
        // samples the texture with the current transform.
        surfaceTexture.getTransformMatrix(overlayTexture.getTextureTransform());
    }
}
