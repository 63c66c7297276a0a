package unnamed;

/** The item type a ValueProvider gives; the first commit calls no member of it. */
public interface Item {
}
