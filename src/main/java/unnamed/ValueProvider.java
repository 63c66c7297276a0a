/*
 * Supplies a value of an Item subtype through its single get method.
 */
package unnamed;

public interface ValueProvider<T extends Item>
{
    T get();
}
