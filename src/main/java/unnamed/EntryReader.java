package unnamed;

import java.io.IOException;

/**
 * An abstract reader with public header and position fields for subclasses to fill in. It declares
 * three IOException-throwing lookups that return SizeStats, Block and Section objects.
 */
public abstract class EntryReader {

    public long offset;
    public int count;
    public int version;
    public int flags;
    public int kind;
    public int entryCount;
    public int index;
    public long size;
    public boolean closed;

    public abstract SizeStats getElement(long position, int index) throws IOException;

    public abstract Block getBlock(long blockSize) throws IOException;

    public abstract Section getSection(int index) throws IOException;

}
