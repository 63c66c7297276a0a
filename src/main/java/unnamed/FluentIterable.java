/*
 * A chainable wrapper over an Iterable. from wraps a plain iterable, and concat joins several
 * sources lazily. filter, toString and toImmutableSet all read through getDelegate. That returns
 * the wrapped iterable, or the object itself when a subclass supplies its own iterator. filter
 * wraps its result again via from, so calls can be chained.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterators;

import java.util.Iterator;

@GwtCompatible(emulated = true)
public abstract class FluentIterable<E> implements Iterable<E> {
   /**
    * Absent for subclasses that implement iterator() themselves, and also when the constructor is
    * passed the object itself. This keeps getDelegate from pointing at this twice.
    */
   public final Optional<Iterable<E>> optionalDelegate;

   public FluentIterable() {
      this.optionalDelegate = Optional.absent();
   }

   public FluentIterable(Iterable<E> iterable) {
      Preconditions.checkNotNull(iterable);
      this.optionalDelegate = Optional.fromNullable(this == iterable?null:iterable);
   }

   @Beta
   public static <T> FluentIterable<T> concatTwo(Iterable<? extends T> i, Iterable<? extends T> j) {
      return concat(i, j);
   }

   /**
    * Every argument is null-checked up front. The returned iterable keeps the varargs array and
    * builds fresh iterators over every source on each iterator() call, so it can be iterated
    * repeatedly.
    */
   public static <T> FluentIterable<T> concat(final Iterable<? extends T> ... iterables) {
      Iterable[] array = iterables;
      int length = iterables.length;

      for(int index = 0; index < length; ++index) {
         Iterable<? extends T> iterable = array[index];
         Preconditions.checkNotNull(iterable);
      }

      return new FluentIterable<T>() {
         @Override
         public Iterator<T> iterator() {
            return Iterators.concat(new IndexedListIterator<Iterator<? extends T>>(iterables.length, 0) {
               @Override
               public Iterator<? extends T> get(int position) {
                  return iterables[position].iterator();
               }
            });
         }
      };
   }

   @Override
   public String toString() {
      return IterableUtils.toString(this.getDelegate());
   }

   public final ImmutableSet<E> toImmutableSet() {
      return ImmutableSet.copyOf(this.getDelegate());
   }

   public final Iterable<E> getDelegate() {
      // Falls back to this when no delegate was given, so the object's own iterator() is used.
      return this.optionalDelegate.or(this);
   }

   /**
    * An argument that is already a FluentIterable is returned as is, so wrappers never nest.
    * Otherwise the anonymous subclass uses the iterable both as delegate and as iterator source.
    */
   public static <E> FluentIterable<E> from(final Iterable<E> iterable) {
      return iterable instanceof FluentIterable?(FluentIterable)iterable: 
      new FluentIterable<E>(iterable) {
         @Override
         public Iterator<E> iterator() {
           return iterable.iterator();
         }
       };
   }

   public final FluentIterable<E> filter(Predicate<? super E> predicate) {
      return from(IterableUtils.filter(this.getDelegate(), predicate));
   }

}
