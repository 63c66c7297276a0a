/*
 * Crops a bitmap to a circle through Glide's TransformationUtils.circleCrop. Glide's caches
 * identify the transformation by type equality, a constant hash code and a constant ID string
 * written into the disk cache key.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CircleCropTransform extends BitmapTransformation {
    /**
     * These bytes form the disk cache key, so results cached under them match only while the
     * string stays the same.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other and shares one hash, so Glide treats them all as the
        // same transformation.
        return o instanceof CircleCropTransform;
    }

    @Override
    public int hashCode() {
        return 1101716364;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
