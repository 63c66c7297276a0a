package unnamed;

import java.util.Comparator;

/** An iterable whose elements come in the order of a comparator (Guava's sorted iterable; SortedSets reads its comparator). */
public interface OrderedIterable {
    Comparator<?> comparator();
}
