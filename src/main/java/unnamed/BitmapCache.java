package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Interface for a bitmap cache implementation.
 */
public interface BitmapCache {

  /**
   * Handler for trim memory events with the given level.
   */
  void trimMemory(int level);

  /**
   * Clears the cache.
   */
  void clearMemory();


  /**
   * Returns a {@link Bitmap} with the given width, height and config. Never returns null.
   *
   * @param width The desired bitmap width.
   * @param height The desired bitmap height.
   * @param config The desired bitmap config.
   */
  @NonNull
  Bitmap getDirty(int width, int height, Bitmap.Config config);

  /**
   * Returns a {@link Bitmap} with the given width, height and config. Never returns null.
   *
   * @param width The desired bitmap width.
   * @param height The desired bitmap height.
   * @param config The desired bitmap config.
   */
  @NonNull
  Bitmap get(int width, int height, Bitmap.Config config);

  /**
   * Puts a bitmap back into the cache.
   *
   * @param bitmap The bitmap to add.
   */
  void put(Bitmap bitmap);
}
