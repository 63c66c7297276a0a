package unnamed;

/** A program header: its type, offset, virtual address and size in memory. */
public abstract class DataBlock {
    public long type;
    public long offset;
    public long vaddr;
    public long memsz;
}
