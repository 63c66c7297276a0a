/*
 * Callers borrow a wrapper with obtain, read through it, check getException, then recycle it.
 * Failed reads look like end of stream and failed skips look like zero bytes skipped. obtain and
 * recycle share the static POOL and lock on it, so wrappers can be reused across threads.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Pooled wrapper that stores an IOException from reads and skips instead of throwing it.
 */
public class PooledInputStream extends InputStream {
    /**
     * The queue starts at capacity 0 and grows as wrappers are recycled. obtain and recycle each
     * synchronize on the queue object itself.
     */
    public static final Queue<PooledInputStream> POOL =
            Util.createQueue(0);
    /**
     * Holds the last IOException caught by a read or skip. Only recycle clears it, so it stays set
     * even after later reads succeed.
     */
    public IOException exception;
    public InputStream stream;

    public static @NonNull PooledInputStream obtain(@NonNull InputStream in) {
        PooledInputStream is;

        synchronized (POOL) {
            is = POOL.poll();
        }

        if (is == null) {
            is = new PooledInputStream();
        }

        // A reused instance already had its exception cleared by recycle, so only the stream needs
        // setting.
        is.setStream(in);
        return is;
    }

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        // Unlike reads, close still throws its IOException, and closing does not return the
        // wrapper to the pool.
        stream.close();
    }

    @Override
    public void mark(int readlimit) {
        stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int read(byte[] buffer) {
        int b;

        try {
            b = stream.read(buffer);
        } catch (IOException e) {
            exception = e;
            // Returning -1 makes the caller treat the failure as end of stream; only getException
            // shows the difference.
            b = -1;
        }

        return b;
    }

    @Override
    public synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long byteCount) {
        long skipped;

        try {
            skipped = stream.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            // A failed skip reports 0 bytes, e.g. skip(100) on a failing stream returns 0 and sets
            // exception.
            skipped = 0L;
        }

        return skipped;
    }

    public void setStream(@NonNull InputStream wrapped) {
        stream = wrapped;
    }

    public void recycle() {
        exception = null;
        // Drops the wrapped stream without closing it, so closing stays the caller's job.
        stream = null;

        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Nullable
    public IOException getException() {
        return exception;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        int b;

        try {
            b = stream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            b = -1;
        }

        return b;
    }

    @Override
    public int read() {
        int b;

        try {
            b = stream.read();
        } catch (IOException e) {
            exception = e;
            b = -1;
        }

        return b;
    }
}
