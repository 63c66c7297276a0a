/*
 * Adapts a bitmap resource into a BitmapDrawable resource: each get() wraps the current bitmap in
 * a new drawable, while size, initialization and recycling are passed through to the wrapped
 * resource.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.util.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link Resource} wrapping an {@link BitmapDrawable}.
 */
public final class BitmapDrawableResource
    implements Resource<BitmapDrawable>, Initializable {
  public final Resources resources;
  public final Resource<Bitmap> bitmapResource;

  /**
   * Returns a new {@link Resource} wrapping the given bitmap resource, or null if the given
   * bitmap resource is null.
   */
  @Nullable
  public static Resource<BitmapDrawable> create(
          @NonNull Resources resources, @Nullable Resource<Bitmap> bitmapResource) {
    // A null bitmap resource yields null here, instead of the exception the constructor's null
    // check would raise.
    if (bitmapResource == null) {
      return null;
    }
    return new BitmapDrawableResource(resources, bitmapResource);
  }

  public BitmapDrawableResource(
          @NonNull Resources resources, @NonNull Resource<Bitmap> bitmapResource) {
    this.resources = Preconditions.checkNotNull(resources);
    this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @NonNull
  @Override
  public BitmapDrawable get() {
    // Each call builds a new drawable over whatever bitmap the wrapped resource returns.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    return bitmapResource.getSize();
  }

  @Override
  public void initialize() {
    // Initialization is optional: only wrapped resources implementing Initializable receive it.
    if (bitmapResource instanceof Initializable) {
      ((Initializable) bitmapResource).initialize();
    }
  }

  @Override
  public void recycle() {
    // Recycling is fully delegated, since this wrapper holds nothing else to release.
    bitmapResource.recycle();
  }
}
