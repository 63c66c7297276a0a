/*
 * Helpers that tell whether a collection's ordering matches a given comparator.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

@GwtCompatible
public final class SortedSets {

    /**
     * A set with no comparator is treated as naturally ordered, so Ordering.natural() is returned
     * in its place through an unchecked cast.
     */
    public static <E> Comparator<? super E> getComparatorOrNatural(
            SortedSet<E> set) {
        Comparator<? super E> comparator = set.comparator();
        return comparator == null ? (Comparator<? super E>) Ordering.natural() : comparator;
    }

    /**
     * Both arguments must be non-null. Only a SortedSet or an OrderedIterable can match, so any
     * other iterable returns false even if its elements happen to be in order.
     */
    public static boolean hasSameComparator(
            Comparator<?> comparator, Iterable<?> elements) {
        Preconditions.checkNotNull(comparator);
        Preconditions.checkNotNull(elements);
        Comparator<?> comparator2;
        if (elements instanceof SortedSet) {
            SortedSet<?> sortedSet = (SortedSet<?>) elements;
            comparator2 = getComparatorOrNatural(sortedSet);
        } else if (elements instanceof OrderedIterable) {
            OrderedIterable sortedIterable = (OrderedIterable) elements;
            comparator2 = sortedIterable.comparator();
        } else {
            return false;
        }
        // The test uses equals, so two comparators that order alike still differ unless their
        // class defines equals. For example, a TreeSet built without a comparator matches
        // Ordering.natural(), because that call returns a single shared instance.
        return comparator.equals(comparator2);
    }
}
