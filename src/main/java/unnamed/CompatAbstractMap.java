/*
 * Adds no members to MapBase and only carries the GWT-compatibility annotation.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class CompatAbstractMap<K, V> extends MapBase<K, V> {
}
