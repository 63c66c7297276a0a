package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    /**
     * Interface to notify the caller about how much we have read at this point.
     */
    public interface ProgressListener {
        /**
         * Update the progress listener about how much data has been read so far.
         *
         * @param copiedBytes The total number of copied bytes.
         * @param totalBytes The total number of bytes to be copied.
         * @return false if the copying should be stopped. true otherwise.
         */
        boolean onBytesCopied(final int copiedBytes, final int totalBytes);
    }

    /**
     * Check to see if we need to interrupt the copy operation. The caller can request this
     * through the {@link ProgressListener} object; the request is only honoured while less
     * than 75% of the data has been copied.
     *
     * @param totalBytes  The total number of bytes copied,
     * @param known       The total number of bytes to be copied.
     * @return true if the copy operation should be terminated.
     */
    public static boolean shouldCancel(final ProgressListener progressListener,
                                        final int totalBytes,
                                        final int known) {
        return (progressListener != null && !progressListener.onBytesCopied(totalBytes, known)
                && totalBytes * 100 / known < 75);
    }


    /**
     * Drains the contents of an input stream into nothingness.
     *
     * @param stream The stream which needs to be emptied.
     */
    public static void drain(final InputStream stream) {
        byte[] buff = new byte[32768];

        try {

            while (true) {
                final int count = stream.read(buff,0,32768);

                if (count == -1) {
                    break;
                }
            }

        } catch (IOException e) {
            // no-op
        } finally {
            closeQuietly(stream);
        }
    }


    /**
     * Copies the contents of the {@link java.io.InputStream} to the
     * {@link java.io.OutputStream}. The specified {@link ProgressListener} is
     * then notified of how much has been written. It can stop the copying of the
     * operation by returning <code>false</code> from the
     * {@link ProgressListener#onBytesCopied(int, int)} method.
     *
     * @param in               The {@link InputStream} containing the data to be copied.
     * @param out              The {@link OutputStream} to which the data is copied.
     * @param progressListener The {@link ProgressListener} instance that can be queried to determine if
     *                         the copy needs to be cancelled.
     * @param maxCopySize      The size of the buffer used for each read.
     * @return <code>true</code> if the buffer was copied successfully.
     * @throws java.io.IOException if an I/O error occurs.
     */
    public static boolean copy(final InputStream in,
                               final OutputStream out,
                               final ProgressListener progressListener,
                               final int maxCopySize) throws IOException {
        // read some.
        int count;
        int totalBytesCopied = 0;
        int totalLength = in.available();
        if (totalLength <= 0) {
            totalLength = 512000;
        }
        byte[] buffer = new byte[maxCopySize];

        if (shouldCancel(progressListener, 0, totalLength)) {
            return false;
        }

        while (true) {
            count = in.read(buffer, 0, maxCopySize);

            if (count == -1) {
                // done here.
                break;
            }

            // write to the output
            out.write(buffer, 0, count);
            totalBytesCopied += count;

            if (shouldCancel(progressListener, totalBytesCopied, totalLength)) {
                return false;
            }
        }

        out.flush();
        return true;
    }

    /**
     * Close quietly a closeable element
     *
     * @param closeable The stream
     */
    public static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            // no-op
        }
    }

}
