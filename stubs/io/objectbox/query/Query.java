// Stand-in for ObjectBox's Query (ObjectBox has no native library for every host): filters the box's entities.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

public class Query<T> {
    private final Box<T> box;
    private final List<Condition<T>> conditions;

    Query(Box<T> box, List<Condition<T>> conditions) {
        this.box = box;
        this.conditions = new ArrayList<>(conditions);
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T object : box.getAll()) {
            if (matches(object)) result.add(object);
        }
        return result;
    }

    public T findFirst() {
        List<T> all = find();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return find().size();
    }

    public long remove() {
        long count = 0;
        for (T object : find()) {
            if (box.remove(object)) count++;
        }
        return count;
    }

    private boolean matches(T object) {
        for (Condition<T> c : conditions) {
            if (!c.matches(object)) return false;
        }
        return true;
    }

    static final class Condition<T> {
        final Property<T> property;
        final Object value;
        final boolean ignoreCase;

        Condition(Property<T> property, Object value, boolean ignoreCase) {
            this.property = property;
            this.value = value;
            this.ignoreCase = ignoreCase;
        }

        boolean matches(T object) {
            Object actual = property.get(object);
            if (value instanceof String) {
                return actual != null && (ignoreCase ? ((String) value).equalsIgnoreCase(actual.toString()) : value.equals(actual));
            }
            if (value instanceof Long) {
                return actual instanceof Number && ((Number) actual).longValue() == (Long) value;
            }
            return value.equals(actual);
        }
    }
}
