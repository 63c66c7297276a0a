package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Range;

import java.util.Set;

/**
 * A set made of ranges of type {@code C}.
 */
@Beta
@GwtIncompatible
public interface SetOfRanges<C extends Comparable> {

  Set<Range<C>> asRanges();

  /**
   * Returns the complement of this set.
   */
  SetOfRanges<C> complement();

  boolean encloses(Range<C> range);

  boolean isEmpty();

  void removeAll(SetOfRanges<C> other);

  /**
   * Returns the part of this set that lies within the given range.
   */
  SetOfRanges<C> subRangeSet(Range<C> range);

}
