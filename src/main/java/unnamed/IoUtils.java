/*
 * Stream helpers: closing without raising IOException, and copying one stream into another.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {

    /**
     * A null argument is allowed. Only IOException from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads in 8192-byte chunks until read returns -1 and returns the number of bytes written.
     * Neither stream is closed or flushed here.
     */
    public static int copy(InputStream in, OutputStream out) throws IOException {
        int bytesRead, totalBytes = 0;
        byte[] buffer = new byte[8192];
        while ((bytesRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
            totalBytes += bytesRead;
        }
        return totalBytes;
    }

}
