package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A 32-bit dynamic section entry read from the file (8 bytes each). */
public class RangeReader extends RangeBlock {
    public RangeReader(BufferSource source, BaseBlock header, long offset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4).order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long at = offset + index * 8L;
        tag = source.readOffset(buffer, at);
        value = source.readOffset(buffer, at + 4);
    }
}
