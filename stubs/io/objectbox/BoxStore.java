// Stand-in for ObjectBox's BoxStore (ObjectBox has no native library for every host): an in-memory store of boxes.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            box = new Box<>(this, entityInfo(entityClass));
            boxes.put(entityClass, box);
        }
        return box;
    }

    // The generated Name_ class beside the entity describes it, as ObjectBox's generated model does.
    @SuppressWarnings("unchecked")
    private static <T> EntityInfo<T> entityInfo(Class<T> entityClass) {
        try {
            return (EntityInfo<T>) Class.forName(entityClass.getName() + "_").getField("__INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not an entity: " + entityClass.getName(), e);
        }
    }
}
