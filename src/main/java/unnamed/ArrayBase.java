package unnamed;

/** The base of ArrayBuilder; the first commit calls no member of it. */
public abstract class ArrayBase<E> {
}
