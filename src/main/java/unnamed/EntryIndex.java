package unnamed;

/** A section header: its info word. */
public abstract class EntryIndex {
    public long info;
}
