/*
 * Wraps a Glide GifDrawable as an engine resource, so Glide can measure it, prepare its first
 * frame and release it.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.engine.Initializable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends DrawableResource<GifDrawable> implements Initializable {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    @NonNull
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        // The size is the drawable's own byte count, which Glide uses when sizing its caches.
        return drawable.getSize();
    }

    @Override
    public void initialize() {
        // Preparing the first frame's bitmap ahead of time avoids that work on the first draw.
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        // The animation is stopped before recycling so it no longer draws released frames.
        drawable.stop();
        drawable.recycle();
    }
}
