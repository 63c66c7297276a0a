package unnamed;

/** A section header as EntryReader gives it. */
public abstract class Section {
}
