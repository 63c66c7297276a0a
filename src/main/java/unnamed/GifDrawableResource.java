package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends DrawableResource<GifDrawable> implements SizedRecyclable {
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
        return this.context.getSize();
    }

    @Override
    public void initialize() {
        this.context.getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        this.context.stop();
        this.context.recycle();
    }
}
