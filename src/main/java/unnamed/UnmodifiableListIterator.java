/*
 * Read-only Guava-based ListIterator: subclasses supply navigation, while add and set always throw
 * UnsupportedOperationException, as remove does in UnmodifiableIterator.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import com.google.common.annotations.GwtCompatible;

import java.util.ListIterator;

@GwtCompatible
public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E>
{
    @Override
    @Deprecated
    public final void add(final E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(final E e) {
        throw new UnsupportedOperationException();
    }
}
