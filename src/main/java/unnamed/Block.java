package unnamed;

/** A program header as EntryReader gives it. */
public abstract class Block {
}
