package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class BitmapTranscoder
    extends BaseTranscoder<BitmapTranscoder, Bitmap> {

  @NonNull public static BitmapTranscoder create() {
    return new BitmapTranscoder().createDefault();
  }

  @NonNull public BitmapTranscoder transcode(@NonNull DrawableTransition.BitmapData data) {
    return transcodeTarget(data.getTarget());
  }

  @NonNull public BitmapTranscoder transcodeTarget(@NonNull Target<Drawable> target) {
    return wrap(new DrawableTarget2(target));
  }

  @NonNull public BitmapTranscoder createDefault() {
    return transcode(new DrawableTransition.BitmapData());
  }

}
