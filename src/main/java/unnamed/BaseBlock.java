package unnamed;

import java.io.IOException;

/**
 * An ELF file's header (ByteOrderedReader reads the 32-bit one): byte order, type, the program and section header
 * tables' offsets, entry sizes and counts, and the section names' index; it opens their entries.
 */
public abstract class BaseBlock {
    public boolean bigEndian;
    public int dataOffset;
    public long indexOffset;
    public long sizeOffset;
    public int countOffset;
    public int tableOffset;
    public int keyOffset;
    public int valueOffset;
    public int flagsOffset;

    /** A section header, by index. */
    public abstract EntryIndex openEntry(int entry) throws IOException;

    /** A program header, by index. */
    public abstract DataBlock openData(long offset) throws IOException;

    /** An entry of the dynamic section at that offset, by index. */
    public abstract RangeBlock openRange(long offset, int offsets) throws IOException;
}
