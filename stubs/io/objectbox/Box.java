// Stand-in for ObjectBox's Box (ObjectBox has no native library for every host): keeps the entities in memory by id.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final Map<Long, T> objects = new LinkedHashMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public synchronized long put(T entity) {
        long id = entityInfo.getIdGetter().getId(entity);
        if (id == 0) {
            id = ++lastId;
            entityInfo.getIdProperty().set(entity, id);
        } else if (id > lastId) {
            lastId = id;
        }
        objects.put(id, entity);
        return id;
    }

    public synchronized boolean remove(T entity) {
        return objects.remove(entityInfo.getIdGetter().getId(entity)) != null;
    }

    public synchronized boolean remove(long id) {
        return objects.remove(id) != null;
    }

    public synchronized List<T> getAll() {
        return new ArrayList<>(objects.values());
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }
}
