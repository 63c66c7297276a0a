/*
 * Glide transition options for Bitmap loads that wrap a Drawable cross-fade factory in
 * BitmapTransitionFactory, so decoded bitmaps fade in. create calls createDefault, which passes a
 * default cross-fade builder through transcode and transcodeTarget down to transition, and each
 * step returns these same options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

public final class BitmapTranscoder
    extends TransitionOptions<BitmapTranscoder, Bitmap> {

  @NonNull public static BitmapTranscoder create() {
    return new BitmapTranscoder().createDefault();
  }

  @NonNull public BitmapTranscoder transcode(@NonNull DrawableCrossFadeFactory.Builder data) {
    return transcodeTarget(data.build());
  }

  @NonNull public BitmapTranscoder transcodeTarget(@NonNull TransitionFactory<Drawable> target) {
    return transition(new BitmapTransitionFactory(target));
  }

  @NonNull public BitmapTranscoder createDefault() {
    return transcode(new DrawableCrossFadeFactory.Builder());
  }

}
