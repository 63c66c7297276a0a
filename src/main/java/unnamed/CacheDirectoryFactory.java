/*
 * Resolves the disk cache location and size limit for Glide's DiskLruCacheFactory through a
 * CacheDirectoryGetter that runs when the cache asks for it. The internal cache directory, or
 * subDir inside it, wins only if it already exists. Otherwise the external cache directory is used
 * when present and writable, and the internal path is the fallback.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;

public final class CacheDirectoryFactory extends DiskLruCacheFactory {
    /**
     * subDir may be null, in which case the cache root itself is used; sizeInBytes goes straight
     * to the superclass as the cache limit.
     */
    public CacheDirectoryFactory(final Context context, final String subDir, final long sizeInBytes) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Nullable
            public final File getInternalCacheDirectory() {
                final File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    return null;
                }
                if (subDir != null) {
                    return new File(cacheDir, subDir);
                }
                return cacheDir;
            }
            
            @Override
            public File getCacheDirectory() {
                final File cacheDirectory = this.getInternalCacheDirectory();
                // Existence is required here, so an internal subDir that has not been created yet
                // lets a writable external location take over.
                if (cacheDirectory != null && cacheDirectory.exists()) {
                    return cacheDirectory;
                }
                final File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir == null || !externalCacheDir.canWrite()) {
                    return cacheDirectory;
                }
                if (subDir != null) {
                    return new File(externalCacheDir, subDir);
                }
                return externalCacheDir;
            }
        }, sizeInBytes);
    }
}
