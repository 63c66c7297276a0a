/*
 * Sets up the shared image loader with a disk cache under the image cache path, a custom cache-key
 * scheme and a network stream loader, and exposes one options object that caches in memory and on
 * disk. init needs a Context and must run before images are loaded. It creates the cache directory
 * only after the loader request has been built.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderConfig {
    public static final ImageOptions options = new ImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    public static void init(Context context) {
        ImageLoader.getInstance().load(new ImageRequest.Builder(context).diskCache(new DiskCache(new File(Paths.Image.cachePath), null, new HashKeyGenerator() {
            @Override
            public String generate(String input) {
                // The key is the base hash plus a decoded string plus the last path segment, but
                // only when that segment's extension differs from the whole segment, as for a URL
                // ending in pic.png. Otherwise the key is the hash plus a decoded string, and null
                // or empty input gets a fixed decoded key.
                if (input != null && !TextUtils.isEmpty(input)) {
                    Uri uri = Uri.parse(input);
                    String lastPathSegment = uri.getLastPathSegment();
                    if (lastPathSegment != null) {
                        String extension = FileUtil.getExtension(lastPathSegment);
                        if (extension != null && !extension.equals(lastPathSegment)) {
                            return super.generate(input) + StringDecoder.decrypt("") + lastPathSegment;
                        }
                    }
                    return super.generate(input) + StringDecoder.decrypt("");
                }
                return StringDecoder.decrypt("");
            }
        })).streamLoader(new NetworkStreamLoader(context) {
            @Override
            public InputStream open(String uri, Object extra) throws IOException {
                // Any IOException from the network open is swallowed and null is returned in its
                // place, so callers of open get no exception and must handle a null stream.
                try {
                    return super.open(uri, extra);
                } catch (IOException e) {
                }
                return null;
            }
        }).build());

        FileUtil.prepareDirectory(Paths.Image.cachePath);
    }

    public static ImageOptions getOptions() {
        return options;
    }
}
