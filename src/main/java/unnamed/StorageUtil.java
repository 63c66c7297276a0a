/*
 * Maps Uris to file paths, keeps a directory on external storage ready, and deletes files or
 * directory trees. storageDir is static state shared across calls: getStorageDirPath creates it on
 * first use and rebuilds it when it has gone missing.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class StorageUtil {
    public static final String directoryName = StringDecoder.decrypt("");
    public static final String fileScheme = StringDecoder.decrypt("");
    public static File storageDir = null;
    
    /**
     * Gives null for a null Uri, an unmatched scheme, a query with no rows, or any exception. For
     * the first scheme, one column is read from the first row of a content resolver query, and
     * try-with-resources closes the cursor even on the early return.
     */
    public static String getPathFromUri(final Uri uri, final Context context) {
        String string = null;
        if (uri != null) {
            try {
                if (StringDecoder.decrypt("").equalsIgnoreCase(uri.getScheme())) {
                    final String[] array = { StringDecoder.decrypt("") };
                    try (final Cursor query = context.getContentResolver().query(uri, array, (String)null, (String[])null, (String)null)) {
                        if (query != null && query.moveToNext()) {
                            return query.getString(query.getColumnIndex(StringDecoder.decrypt("")));
                        }
                    }
                }
                else if (StringDecoder.decrypt("").equalsIgnoreCase(uri.getScheme())) {
                    return uri.getPath();
                }
                return null;
            }
            catch (Exception ex) {
                return string;
            }
        }
        return null;
    }
    
    public static String getStorageDirPath() {
        // A cached directory that is missing is first recreated in place; the path is rebuilt from
        // external storage only if it still does not exist.
        if (StorageUtil.storageDir != null && (!StorageUtil.storageDir.isDirectory() || !StorageUtil.storageDir.exists())) {
            StorageUtil.storageDir.mkdirs();
        }
        if (StorageUtil.storageDir == null || !StorageUtil.storageDir.exists()) {
            StorageUtil.storageDir = new File(Environment.getExternalStorageDirectory(), StorageUtil.directoryName);
            if (!StorageUtil.storageDir.isDirectory() || !StorageUtil.storageDir.exists()) {
                StorageUtil.storageDir.mkdirs();
            }
        }
        return StorageUtil.storageDir.getAbsolutePath();
    }
    
    /**
     * A missing path gives false, and a plain file returns File.delete's result. For a directory,
     * children are deleted recursively in listing order, stopping at the first failure, and the
     * result is that of the last child attempted, so an empty directory gives false.
     */
    public static boolean deleteRecursive(final String s) {
        final File file = new File(s);
        if (file.exists()) {
            if (!file.isDirectory()) {
                return file.delete();
            }
            boolean b = false;
            final File[] listFiles = file.listFiles();
            final int length = listFiles.length;
            for (int i = 0; i < length; i++) {
                b = deleteRecursive(listFiles[i].getAbsolutePath());
                if (!b) {
                    break;
                }
            }
            return b;
        }
        return false;
    }
}
