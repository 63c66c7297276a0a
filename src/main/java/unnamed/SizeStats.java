package unnamed;

/** An entry of an ELF file's dynamic section as EntryReader gives it (ChunkHeader): its tag (size) and value (maxSize). */
public abstract class SizeStats {
    public long size;
    public long maxSize;
}
