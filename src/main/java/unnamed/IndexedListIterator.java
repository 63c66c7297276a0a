/*
 * Read-only bidirectional list iterator over indices 0 to size-1 that leaves element lookup to
 * subclasses through get; position is the cursor between elements.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends UnmodifiableListIterator<E>{
    public final int size;
    public int position;
    public IndexedListIterator(int size, int position) {
        // Position may equal size, meaning the cursor is after the last element, but may not be
        // negative or larger; Guava throws IndexOutOfBoundsException otherwise.
        Preconditions.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    public abstract E get(int index);

    public final boolean hasNext() {
        return this.position < this.size;
    }

    public final E next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Post-increment returns the element at the old cursor and then moves past it: with
            // size 3 and position 0, this calls get(0) and leaves position 1.
            return this.get(this.position++);
        }
    }

    public final int nextIndex() {
        return this.position;
    }

    public final boolean hasPrevious() {
        return this.position > 0;
    }

    public final E previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        } else {
            // Pre-decrement returns the element just before the cursor, so a following next
            // returns that same element again.
            return this.get(--this.position);
        }
    }

    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.position - 1;
    }
}
