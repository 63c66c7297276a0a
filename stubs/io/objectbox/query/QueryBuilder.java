// Stand-in for ObjectBox's QueryBuilder (ObjectBox has no native library for every host): collects equality conditions.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    private final Box<T> box;
    private final List<Query.Condition<T>> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        conditions.add(new Query.Condition<>(property, value, false));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(new Query.Condition<>(property, value, false));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(new Query.Condition<>(property, value, order == StringOrder.CASE_INSENSITIVE));
        return this;
    }

    /** Conditions are joined by "and" already. */
    public QueryBuilder<T> and() {
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, conditions);
    }
}
