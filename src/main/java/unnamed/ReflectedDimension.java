/*
 * Looks up a pixel dimension through reflection, caches it in cachedSize, and returns 0 below API
 * 19.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;

public class ReflectedDimension {
    public static int cachedSize;

    public static int getDimension(Resources resources) {
        int i;
        if (Build.VERSION.SDK_INT >= 19) {
            i = loadDimension(resources);
        } else {
            i = 0;
        }
        return i;
    }

    public static int loadDimension(Resources resources) {
        // Only a positive cached value skips the lookup, so a failure or a size of 0 is retried on
        // the next call; null resources return the current cache, which is 0 at first.
        if (cachedSize <= 0) {
            if (resources != null) {
                try {
                    Class<?> cls = Class.forName(StringDecoder.decrypt(""));
                    Object instance = cls.newInstance();
                    // A field read from a new instance of the reflected class is parsed as a
                    // resource id and resolved with getDimensionPixelSize; any exception is
                    // printed and leaves the cache unchanged.
                    cachedSize = resources.getDimensionPixelSize(Integer.parseInt(cls.getField(StringDecoder.decrypt("")).get(instance).toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cachedSize;
    }
}
