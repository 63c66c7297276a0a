/*
 * Narrows Guava's SetMultimap so each key's values come back as a SortedSet ordered by
 * valueComparator().
 */
package unnamed;

import com.google.common.collect.SetMultimap;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Comparator;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public interface SortedValueMap<K, V> extends SetMultimap<K, V> {
    /**
     * CanIgnoreReturnValue tells Error Prone that callers may drop the returned set of removed
     * values.
     */
    @CanIgnoreReturnValue
    SortedSet<V> removeAll(@NullableDecl Object obj);

    @CanIgnoreReturnValue
    SortedSet<V> replaceValues(K k, Iterable<? extends V> iterable);

    @Override
    SortedSet<V> get(@NullableDecl K k);

    Comparator<? super V> valueComparator();
}
