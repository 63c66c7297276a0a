/*
 * A Glide ResourceDecoder that accepts any Drawable and returns the same instance wrapped in a
 * SimpleResource.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.SimpleResource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PassthroughDrawableDecoder
        implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        // Never declines a source, whatever the options.
        return true;
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source,
            int width, int height, @NonNull Options options) {
        // Width, height and options are ignored, so no scaling or transformation happens here.
        return new SimpleResource<>(source);
    }
}
