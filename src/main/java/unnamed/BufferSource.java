package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** An ELF file read through its channel: unsigned 2-byte (readInt) and 4-byte (readOffset) values at a position. */
public class BufferSource extends RandomAccessSource {
    public final FileChannel channel;

    public BufferSource(FileChannel channel) {
        this.channel = channel;
    }

    public int readInt(ByteBuffer buffer, long position) throws IOException {
        fill(buffer, position, 2);
        return buffer.getShort() & 0xffff;
    }

    public long readOffset(ByteBuffer buffer, long position) throws IOException {
        fill(buffer, position, 4);
        return buffer.getInt() & 0xffffffffL;
    }

    @Override
    public long read(ByteBuffer buffer, long position) throws IOException {
        return readOffset(buffer, position);
    }

    private void fill(ByteBuffer buffer, long position, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        while (buffer.remaining() > 0) {
            int read = channel.read(buffer, position + buffer.position());
            if (read == -1) {
                throw new EOFException();
            }
        }
        buffer.position(0);
    }
}
