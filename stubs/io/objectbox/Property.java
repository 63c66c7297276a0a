// Stand-in for ObjectBox's Property (ObjectBox has no native library for every host): reads and writes the entity
// field whose name is the name of the static field holding this property in the generated Name_ class.
package io.objectbox;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Property<T> {
    public final EntityInfo<T> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;
    private Field field;

    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }

    private Field field(Class<?> entityClass) {
        if (field == null) {
            try {
                for (Field f : entity.getClass().getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.get(null) == this) {
                        Field target = entityClass.getDeclaredField(f.getName());
                        target.setAccessible(true);
                        field = target;
                        break;
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (field == null) throw new IllegalStateException("no field for property " + ordinal);
        }
        return field;
    }

    public Object get(T object) {
        try {
            return field(object.getClass()).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(T object, Object value) {
        try {
            field(object.getClass()).set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
