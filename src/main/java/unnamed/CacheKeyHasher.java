/*
 * Supplies FileDownloader task ids by hashing the MD5 hex of the url and priority text, so equal
 * inputs always give the same id.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class CacheKeyHasher implements FileDownloadHelper.IdGenerator {
    @Override
    public int transOldId(int version, String url, String priority, boolean streaming) {
        // The version argument is not used, so ids made under any older scheme map to the current
        // one.
        return generateId(url, priority, streaming);
    }

    @Override
    public int generateId(String url, String priority, boolean streaming) {
        // Streaming tasks get an extra suffix in the hashed text, so they never share an id with
        // the non-streaming task for the same url and priority.
        if (streaming) {
            return FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%s@dir", url, priority)).hashCode();
        } else {
            return FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%s", url, priority)).hashCode();
        }
    }
}
