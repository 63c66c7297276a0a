/*
 * Holds context elements in two maps, chosen by each element's isShared flag. The same key can
 * therefore map to one local and one shared element at once.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ScopedRegistry {
    public final Map<Key, ContextElement<?>> localMap =
            new HashMap<Key, ContextElement<?>>();
    public final Map<Key, ContextElement<?>> sharedMap =
            new HashMap<Key, ContextElement<?>>();

    public final Map<Key, ContextElement<?>> selectMap(boolean isShared) {
        return isShared ? sharedMap : localMap;
    }

    public void putElement(Key key, ContextElement<?> element) {
        selectMap(element.isShared()).put(key, element);
    }

    public void removeElement(Key key, ContextElement<?> element) {
        Map<Key, ContextElement<?>> target = selectMap(element.isShared());
        // Removal happens only if the stored element equals the given one; a different element
        // stored under the same key is left in place.
        if (element.equals(target.get(key))) {
            target.remove(key);
        }
    }

    /**
     * The caller supplies the flag, so asking the wrong map for a key returns null even if the
     * other map holds it.
     */
    public ContextElement<?> getElement(Key key, boolean isShared) {
        return selectMap(isShared).get(key);
    }
}
