package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A 32-bit section header read from the file. */
public class PageIndexReader extends EntryIndex {
    public PageIndexReader(BufferSource source, BaseBlock header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4).order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        info = source.readOffset(buffer, header.sizeOffset + (long) index * header.keyOffset + 28);
    }
}
