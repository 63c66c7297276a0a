package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;

public final class CacheDirectoryFactory extends DiskCache2 {
    public CacheDirectoryFactory(final Context context, final String subDir, final long sizeInBytes) {
        super(new DirectoryProvider() {
            @Nullable
            public final File getCacheDirectory() {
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
            public File getDirectory() {
                final File cacheDirectory = this.getCacheDirectory();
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
