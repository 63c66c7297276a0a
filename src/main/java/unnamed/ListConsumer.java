/*
 * Callback that receives a ListIterator over NamedNode items to process.
 */
package unnamed;

import java.util.ListIterator;

public interface ListConsumer
{
    void consume(final ListIterator<NamedNode> p0);
}
