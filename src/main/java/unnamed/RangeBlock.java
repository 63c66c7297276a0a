package unnamed;

/** An entry of the dynamic section: its tag and value. */
public abstract class RangeBlock {
    public long tag;
    public long value;
}
