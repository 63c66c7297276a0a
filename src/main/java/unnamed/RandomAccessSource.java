package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/** A file read at given positions: read gives the unsigned 4-byte word at a position, in the buffer's byte order. */
public abstract class RandomAccessSource {
    public abstract long read(ByteBuffer buffer, long position) throws IOException;
}
