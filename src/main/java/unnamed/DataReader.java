package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A 32-bit program header read from the file. */
public class DataReader extends DataBlock {
    public DataReader(BufferSource source, BaseBlock header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4).order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long base = header.indexOffset + index * header.countOffset;
        type = source.readOffset(buffer, base);
        offset = source.readOffset(buffer, base + 4);
        vaddr = source.readOffset(buffer, base + 8);
        memsz = source.readOffset(buffer, base + 20);
    }
}
