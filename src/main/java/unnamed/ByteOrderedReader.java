/*
 * Reads a binary header from a BufferSource at fixed byte positions into the inherited offset
 * fields, using big- or little-endian order as the constructor flag picks. The open methods then
 * build PageIndexReader, DataReader and RangeReader objects, passing each the same source and this
 * reader so they can use those offsets.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteOrderedReader extends BaseBlock {
    public final BufferSource source;


    public ByteOrderedReader(boolean omitOffsetInOffsets, final BufferSource source) throws IOException {
        this.bigEndian = omitOffsetInOffsets;
        this.source = source;

        // One 4-byte scratch buffer with its byte order set once is shared by every header read
        // below, so all fields decode in the same order.
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(omitOffsetInOffsets ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        dataOffset = source.readInt(bb, 16);
        // The two fields at positions 28 and 32 go through readOffset, and the others through
        // readInt.
        indexOffset = source.readOffset(bb, 28);
        sizeOffset = source.readOffset(bb, 32);
        countOffset = source.readInt(bb, 42);
        tableOffset = source.readInt(bb, 44);
        keyOffset = source.readInt(bb, 46);
        valueOffset = source.readInt(bb, 48);
        flagsOffset = source.readInt(bb, 50);
    }

    @Override
    public EntryIndex openEntry(int entry) throws IOException {
        return new PageIndexReader(source, this, entry);
    }

    @Override
    public DataBlock openData(long offset) throws IOException {
        return new DataReader(source, this, offset);
    }

    @Override
    public RangeBlock openRange(long offset, int offsets) throws IOException {
        return new RangeReader(source, this, offset, offsets);
    }
}
