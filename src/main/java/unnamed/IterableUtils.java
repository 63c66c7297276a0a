/*
 * Static helpers over Iterable that delegate to Guava's Iterators and Lists, taking a faster path
 * when the argument is a Collection or List. The view-returning methods (skip, transform, filter)
 * check their arguments eagerly. They build a new iterator each time the returned FluentIterable
 * is iterated, so they reflect later changes to the source.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible(emulated = true)
public final class IterableUtils {

  public static <T> Iterable<T> concat(Iterable<? extends T> a, Iterable<? extends T> b) {
    return FluentIterable.concatTwo(a, b);
  }

  
  /**
   * Returns the sole element; Guava throws NoSuchElementException when the iterable is empty and
   * IllegalArgumentException when it has two or more elements.
   */
  public static <T> T getNext(Iterable<T> iterable) {
    return Iterators.getOnlyElement(iterable.iterator());
  }

  
  @CanIgnoreReturnValue
  public static <T> boolean addAll(Collection<T> addTo, Iterable<? extends T> elementsToAdd) {
    // Collections go straight to addAll; a null source fails this check and reaches checkNotNull
    // below, which throws.
    if (elementsToAdd instanceof Collection) {
      Collection<? extends T> c = (Collection<? extends T>) elementsToAdd;
      return addTo.addAll(c);
    }
    return Iterators.addAll(addTo, Preconditions.checkNotNull(elementsToAdd).iterator());
  }

  
  public static <T> Iterable<T> skip(Iterable<T> iterable, int numberToSkip) {
    Preconditions.checkNotNull(iterable);
    Preconditions.checkArgument(numberToSkip >= 0, "number to skip cannot be negative");

    return new FluentIterable<T>() {
      @Override
      public Iterator<T> iterator() {
    
        if (iterable instanceof List) {
          List<T> list = (List<T>) iterable;
          // Clamped to the size, so skipping past the end yields an empty sublist: size 3 with
          // skip 5 gives subList(3, 3).
          int toSkip = Math.min(list.size(), numberToSkip);
          return list.subList(toSkip, list.size()).iterator();
        }
        final Iterator<T> iterator = iterable.iterator();
    
        // Stops early at the end of the source, so skipping too many just leaves an exhausted
        // iterator.
        Iterators.advance(iterator, numberToSkip);

        return new Iterator<T>() {
      
          public boolean first = true;

          @Override
          public boolean hasNext() {
            return iterator.hasNext();
          }

          @Override
          public T next() {
            
            T result = iterator.next();
            first = false;
            return result;
          }

          @Override
          public void remove() {
            // Remove is allowed only after next, so an element consumed by advance is never
            // removed through this view.
            Preconditions.checkState(!first);
            iterator.remove();
          }
        };
      }
    };
  }

  
  public static boolean isEmpty2(Iterable<?> iterable) {
    if (iterable instanceof Collection) {
      return ((Collection<?>) iterable).isEmpty();
    }
    return !iterable.iterator().hasNext();
  }

  
  public static <T, R> Iterable<R> transform(
      final Iterable<T> fromIterable, final Function<? super T, ? extends R> function) {
    Preconditions.checkNotNull(fromIterable);
    Preconditions.checkNotNull(function);
    return new FluentIterable<R>() {
      @Override
      public Iterator<R> iterator() {
        return Iterators.transform(fromIterable.iterator(), function);
      }
    };
  }

  @NullableDecl
  public static <T> T getFirstOrDefault(Iterable<? extends T> iterable, @NullableDecl T defaultValue) {
    return Iterators.getNext(iterable.iterator(), defaultValue);
  }

  
  public static Object[] toObjectArray(Iterable<?> iterable) {
    return toCollection(iterable).toArray();
  }

  
  public static <E> Collection<E> toCollection(Iterable<E> iterable) {
    // Collections are returned as they are, not copied; anything else is drained into a new
    // ArrayList.
    return (iterable instanceof Collection)
        ? (Collection<E>) iterable
        : Lists.newArrayList(iterable.iterator());
  }


  
  public static <T> Iterable<T> filter(
      final Iterable<T> unfiltered, final Predicate<? super T> retainIfTrue) {
    Preconditions.checkNotNull(unfiltered);
    Preconditions.checkNotNull(retainIfTrue);
    return new FluentIterable<T>() {
      @Override
      public Iterator<T> iterator() {
        return Iterators.filter(unfiltered.iterator(), retainIfTrue);
      }
    };
  }

  
  public static <T> T getLast(Iterable<T> iterable) {
    
    if (iterable instanceof List) {
      List<T> list = (List<T>) iterable;
      // The list path reads the last index directly; an empty list throws here, since
      // getLastOfList would otherwise call get(-1).
      if (list.isEmpty()) {
        throw new NoSuchElementException();
      }
      return getLastOfList(list);
    }

    
    // Walks the whole iterator; Guava throws NoSuchElementException when it is empty.
    return Iterators.getLast(iterable.iterator());
  }
  public static <T> T getLastOfList(List<T> list) {
    return list.get(list.size() - 1);
  }

  
  /**
   * Follows Collection.toArray(T[]): an array that is big enough is filled, otherwise a new one of
   * the same runtime type is allocated.
   */
  public static <T> T[] toArray2(Iterable<? extends T> collection, T[] array) {
    return toCollection(collection).toArray(array);
  }

  public static String toString(Iterable<?> iterable) {
    return Iterators.toString(iterable.iterator());
  }
}
