/*
 * Callback that receives a finished file with its MIME type and a result id.
 */
package unnamed;

import java.io.File;

public interface FileCallback {
    public void onFileReady(File file, String mimeType, int resultId);
}
