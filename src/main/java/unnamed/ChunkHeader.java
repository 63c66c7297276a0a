/*
 * Reads one chunk's two 4-byte header values from a random-access source and stores them in the
 * inherited size fields. Byte order follows the reader's closed flag, and the header position is
 * found by stepping in 8-byte units past a given end position.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ChunkHeader extends SizeStats {
    public ChunkHeader(RandomAccessSource randomAccess, EntryReader reader, long endPos, final int chunkIdx) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // A closed reader means big-endian reads; otherwise little-endian.
        buffer.order(reader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // locate header start pos: each header is 8 bytes long.
        long headerPos = endPos + chunkIdx * 8;
        this.size = randomAccess.read(buffer, headerPos);
        this.maxSize = randomAccess.read(buffer, headerPos + 4);
    }
}
