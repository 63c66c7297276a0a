/*
 * Builds an app directory path at class load by joining the external storage root with a decoded
 * name; getConfigDirectory returns that path.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public interface StoragePaths {
    public static final String rootPath = Environment.getExternalStorageDirectory().getPath();
    public static final String appDir = rootPath + File.separator + StringDecoder.decrypt("");

    static String getConfigDirectory() {
        return appDir;
    }
}
